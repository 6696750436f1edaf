/*
 * Reads and writes typed values in the app's default shared preferences, looking the preferences
 * up from the passed context on every call. Setters save with apply, which updates the in-memory
 * values at once and writes to disk in the background, so a getter called right after a setter
 * already sees the new value.
 */
package com.zenlero.root.zenlero_android.utils

import android.content.Context
import android.preference.PreferenceManager

object PreferencesUtils {

    fun getStringByKey(key: String, default: String, context: Context): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(key, default)
    }

    fun getIntByKey(key: String, defaultValue: Int, context: Context): Int {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getInt(key, defaultValue)
    }

    /**
     * A missing key reads as false.
     */
    fun getBoolByKey(key: String, context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)
    }

    fun setBoolByKey(key: String, value: Boolean, context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun setIntByKey(key: String, value: Int, context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }
}
