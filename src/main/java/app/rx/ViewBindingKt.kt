/*
 * Property delegates that bind a view by id lazily for activities, fragments and RecyclerView view
 * holders. Each public function pairs the id with the matching finder object. lazyView wraps that
 * pair in a LazyViewDelegate, so the lookup runs on the first property read and the view is then
 * cached. A missing view throws IllegalStateException naming the id and the property.
 */
package app.rx

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Activity.requireActivityView(id: Int): ReadOnlyProperty<Any, V> = lazyView(id, activityFinder())

fun <V : View> Fragment.requireFragmentView(id: Int): ReadOnlyProperty<Any, V> = lazyView(id, fragmentFinder())

fun <V : View> RecyclerView.ViewHolder.requireViewHolderView(id: Int): ReadOnlyProperty<Any, V> = lazyView(id, holderFinder())

/**
 * The receiver only selects the finder; the finder is handed the delegate's thisRef, which must be
 * of the matching type.
 */
private fun Fragment.fragmentFinder(): (Any, Int) -> View? = FragmentViewFinder

private fun Activity.activityFinder(): (Any, Int) -> View? = ActivityViewFinder

private fun RecyclerView.ViewHolder.holderFinder(): (Any, Int) -> View? = ViewHolderFinder

@Suppress("UNCHECKED_CAST")
private fun <V : View> lazyView(id: Int, finder: Any.(Int) -> View?): ReadOnlyProperty<Any, V> = LazyViewDelegate { thisRef, property ->
	finder(thisRef, id) as V? ?: throwViewNotFound(id, property)
}

private fun throwViewNotFound(id: Int, property: KProperty<*>): Nothing {
	throw IllegalStateException("View ID $id for '${property.name}' not found.")
}
