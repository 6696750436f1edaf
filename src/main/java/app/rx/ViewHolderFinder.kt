/*
 * Looks up a view by id under a ViewHolder's itemView; the receiver is cast, so any other type
 * throws ClassCastException.
 */
package app.rx

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal object ViewHolderFinder : Function2<Any, Int, View?> {
	override fun invoke(holder: Any, id: Int): View? = findView(holder as RecyclerView.ViewHolder, id)
	fun findView(holder: RecyclerView.ViewHolder, id: Int) = holder.itemView.findViewById<View>(id)
}
