package com.zenlero.root.zenlero_android.utils

import android.content.Context
import android.preference.PreferenceManager
import com.zenlero.root.zenlero_android.R

/**
 * The theme an old-version activity sets before super.onCreate: light or dark, as the dark-theme
 * setting says; the translucent one draws under the status bar (detail screens).
 */
object ThemeHelper {
    private const val KEY_IS_DARK_THEME_ENABLED = "is_dark_theme_enabled"

    private fun isDarkTheme(context: Context): Boolean =
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_IS_DARK_THEME_ENABLED, false)

    fun defaultTheme(context: Context): Int =
            if (isDarkTheme(context)) R.style.AppThemeDark else R.style.AppTheme

    fun translucentTheme(context: Context): Int =
            if (isDarkTheme(context)) R.style.AppThemeDark_Translucent else R.style.AppTheme_Translucent
}
