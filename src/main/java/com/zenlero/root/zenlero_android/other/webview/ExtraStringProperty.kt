package com.zenlero.root.zenlero_android.other.webview

import android.app.Activity

import kotlin.reflect.KProperty

// Reads a String extra from the activity's intent; the property name is used when no key is given.
class ExtraStringProperty(private val key: String?, private val defaultValue: Any? = null) : (Any?, KProperty<*>) -> String {

    override fun invoke(thisRef: Any?, property: KProperty<*>): String {
        // A null key falls back to the Kotlin property name as the extra key.
        val key = this.key ?: property.name
        val result = ((thisRef as Activity).intent?.extras?.get(key) ?: defaultValue)
        // A present non-String extra, or a non-String defaultValue, throws instead of being
        // coerced.
        return if (result != null && result !is String)
            throw ClassCastException("Property for $key has different class type")
        else
            result as String
    }
}
