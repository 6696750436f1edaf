package helpers

import android.content.Context
import com.zenlero.root.zenlero_android.app.App
import java.util.Date

/**
 * Startup work of the splash: sets the first rate-me reminder, once.
 */
object StartupInitializer {

    private const val REMINDER_DELAY_MS = 6L * 24 * 60 * 60 * 1000

    @JvmStatic
    fun init() {
        val prefs = App.context.getSharedPreferences("RateMePreferences", Context.MODE_PRIVATE)
        // Later calls keep the stored time.
        if (prefs.getLong("KEY_NEXT_REMINDER_TIME", 0) == 0L) {
            prefs.edit().putLong("KEY_NEXT_REMINDER_TIME", Date().time + REMINDER_DELAY_MS).apply()
        }
    }
}
