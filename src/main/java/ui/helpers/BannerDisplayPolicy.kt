/*
 * Decides whether to show a banner from the app launch count and a shown count kept in
 * SharedPreferences. Each true answer from shouldShowBanner is counted as a show. The banner stops
 * after three shows or after suppressBanner.
 */
package ui.helpers

import android.content.SharedPreferences
import appinfo.LaunchCountManager
import appinfo.SystemInfoManager

class BannerDisplayPolicy(
        private val launchCountManager: LaunchCountManager,
        private val systemInfoManager: SystemInfoManager,
        private val prefs: SharedPreferences)
{
    companion object {
        private const val KEY_YOMONEY_BANNER_SHOWN_COUNT = "KEY_YOMONEY_BANNER_SHOWN_COUNT"

        private const val MAX_QTY = 3
        private const val BANNER_FREQUENCY = 3
        private const val START_APP_COUNT_TO_SHOW = 5
    }

    private var shownCount = prefs.getInt(KEY_YOMONEY_BANNER_SHOWN_COUNT, 0)

    private fun saveShownCount(count: Int) {
        shownCount = count
        prefs.edit().putInt(KEY_YOMONEY_BANNER_SHOWN_COUNT, count).apply()
    }

    fun suppressBanner() {
        // Setting the count to MAX_QTY makes every later check return false.
        saveShownCount(MAX_QTY)
    }

    fun shouldShowBanner(): Boolean {
        if (shownCount >= MAX_QTY) {
            return false
        }
        var result = false
        // The launch threshold grows with each show: 5 launches for the first, 8 for the second
        // and 11 for the third.
        if (launchCountManager.getLaunchCount() >= START_APP_COUNT_TO_SHOW + BANNER_FREQUENCY * shownCount) {
            if (systemInfoManager.isBannerSupported()) {
                result = true
            }
        }
        if (result) {
            saveShownCount(shownCount + 1)
        }
        return result
    }
}
