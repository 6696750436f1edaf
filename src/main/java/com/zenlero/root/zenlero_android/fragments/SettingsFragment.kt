/*
 * Loads the preference screen from R.xml.settings and defines the keys and defaults other code
 * reads; a click on the dark-theme preference logs an Answers event and swaps the hosting activity
 * for a fresh DrawerActivity so the new theme takes effect.
 */
package com.zenlero.root.zenlero_android.fragments

import android.content.Intent
import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceFragment
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.activities.DrawerActivity

class SettingsFragment : PreferenceFragment() {

    companion object {
        val TAG = "#MY " + SettingsFragment::class.java.simpleName

        /**
         * Intent extra key, set to true on the restart below.
         */
        val STARTED_AFTER_CHANGE_THEME = "started_after_changed_theme"

        val KEY_ARTICLES_TEXT_SIZE = "article_text_size"
        val KEY_IS_DARK_THEME_ENABLED = "is_dark_theme_enabled"
        val KEY_IS_VIEWED_ARTICLES_VISIBLE = "is_viewed_articles_visible"

        val DEFAULT_ARTICLES_TEXT_SIZE = "12"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The XML must contain a preference keyed KEY_IS_DARK_THEME_ENABLED; otherwise
        // findPreference returns null and the next statement throws.
        addPreferencesFromResource(R.xml.settings)

        // Restart the activity so the new theme is applied
        findPreference(KEY_IS_DARK_THEME_ENABLED).onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(it: Preference?): Boolean {
                Answers.getInstance().logCustom(CustomEvent("SettingsThemeChanged"))
                val intent = Intent(activity, DrawerActivity::class.java)
                intent.putExtra(SettingsFragment.STARTED_AFTER_CHANGE_THEME, true)
                activity.startActivity(intent)
                // overridePendingTransition must follow startActivity directly to replace the
                // default animation; finishing afterwards leaves only the new DrawerActivity.
                activity.overridePendingTransition(R.anim.change_theme_in, R.anim.change_theme_out)
                activity.finish()
                return true
            }
        }
    }
}
