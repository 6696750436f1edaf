/*
 * Read-write property delegate that runs the initializer on the first read and keeps the result; a
 * set replaces the value and skips the initializer.
 */
package app.rx

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyDelegate(
	private val initializer: (thisRef: Any?, property: KProperty<*>) -> Any?
) : ReadWriteProperty<Any?, Any?>
{

	/**
	 * Sentinel that no real value equals, so a null result still counts as set and is not computed
	 * again.
	 */
	private object UninitializedValue

	private var _value: Any? = UninitializedValue

	override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
		if (_value == UninitializedValue)
			_value = initializer(thisRef, property)
		return _value
	}

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
		_value = value
	}

}
