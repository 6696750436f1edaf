/*
 * Looks up a view by id in a Fragment's root view; it throws if the receiver isn't a Fragment or
 * the fragment has no view yet.
 */
package app.rx

import android.view.View
import androidx.fragment.app.Fragment

internal object FragmentViewFinder : Function2<Any, Int, View?> {
	override fun invoke(fragment: Any, id: Int): View? = findView(fragment as Fragment, id)
	fun findView(fragment: Fragment, id: Int) = fragment.view!!.findViewById<View>(id)
}
