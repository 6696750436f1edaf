/*
 * Read-only delegate that runs the initializer on first access, caches the returned view and
 * returns that same view on every later read.
 */
package app.rx

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyViewDelegate<V : View>(
	private val initializer: (Any, KProperty<*>) -> V
) : ReadOnlyProperty<Any, V> {
	private object UninitializedViewValue

	private var _value: Any? = UninitializedViewValue

	@Suppress("UNCHECKED_CAST")
	override fun getValue(thisRef: Any, property: KProperty<*>): V {
		if (_value == UninitializedViewValue) _value = initializer(thisRef, property)
		return _value as V
	}
}
