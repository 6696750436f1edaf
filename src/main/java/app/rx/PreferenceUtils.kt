package app.rx

import android.content.Context
import android.preference.PreferenceManager

object PreferenceUtils {

	/**
	 * Extracts [Boolean] value from [PreferenceManager] via [key]
	 */
	fun getBooleanPreference(key: String, context: Context): Boolean {
		val preferences = PreferenceManager.getDefaultSharedPreferences(context)
		// Missing keys read as false; a stored non-Boolean value makes getBoolean throw
		// ClassCastException.
		return preferences.getBoolean(key, false)
	}

}
