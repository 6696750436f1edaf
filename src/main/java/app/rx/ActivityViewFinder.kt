/*
 * Looks up a view by id in an Activity; the receiver is cast, so passing anything else throws
 * ClassCastException.
 */
package app.rx

import android.app.Activity
import android.view.View

internal object ActivityViewFinder : Function2<Any, Int, View?> {
	override fun invoke(activity: Any, id: Int): View? = findView(activity as Activity, id)
	fun findView(activity: Activity, id: Int) = activity.findViewById<View>(id)
}
