package app.rx

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyViewDelegate(
	private val initializer: (Any, KProperty<*>) -> View
) : ReadOnlyProperty<Any, View> {
	/**
	 * The initializer throws on a missing view, so only found views are ever cached.
	 */
	private object UninitializedViewValue

	private var _value: Any? = UninitializedViewValue

	override fun getValue(thisRef: Any, property: KProperty<*>): View {
		if (_value == UninitializedViewValue) _value = initializer(thisRef, property)
		return _value as View
	}
}
