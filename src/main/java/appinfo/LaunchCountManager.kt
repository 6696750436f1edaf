package appinfo

import android.content.Context

/**
 * Counts the app's launches; the count is the one RateMeHelper reads.
 */
class LaunchCountManager(context: Context) {

    private val prefs = context.getSharedPreferences("RateMePreferences", Context.MODE_PRIVATE)

    fun getLaunchCount(): Int = prefs.getInt(KEY_LAUNCHING_COUNT, 0)

    fun launchCount(): Int = getLaunchCount()

    fun incrementLaunchCount() {
        prefs.edit().putInt(KEY_LAUNCHING_COUNT, getLaunchCount() + 1).apply()
    }

    companion object {
        private const val KEY_LAUNCHING_COUNT = "KEY_LAUNCHING_COUNT"
    }
}
