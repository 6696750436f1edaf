/*
 * Keeps the rate-me prompt state in the private RateMePreferences store: a completed flag, a
 * launch count and the next reminder time in epoch millis. shouldShowRateMe combines these with
 * the SDK level and caches the answer in memory. setRateMeCompleted and scheduleReminder set that
 * cache to false, so the prompt stays hidden for the rest of the process, even after the reminder
 * time passes.
 */
package app.rx

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.Date

object RateMeHelper {

	fun setRateMeCompleted(context: Context) {
		cachedShouldShow = false

		val sharedPrefs = context.getSharedPreferences("RateMePreferences", Context.MODE_PRIVATE)
		val editor = sharedPrefs.edit()

		editor.putBoolean("KEY_RATE_ME_COMPLETED", true)
		editor.apply()
	}

	fun getLaunchCount(context: Context): Int {
		val sharedPrefs = context.getSharedPreferences("RateMePreferences", Context.MODE_PRIVATE)
		return sharedPrefs.getInt("KEY_LAUNCHING_COUNT", 0)
	}

	fun getNextReminderTime(context: Context): Long {
		val sharedPrefs = context.getSharedPreferences("RateMePreferences", Context.MODE_PRIVATE)
		return sharedPrefs.getLong("KEY_NEXT_REMINDER_TIME", 0)
	}

	/**
	 * Set reminder in 6 days
	 */

	fun scheduleReminder(context: Context) {
		cachedShouldShow = false

		// Six days is 6*24*60*60*1000 = 518,400,000 ms after now; this is computed as Long because
		// daysForWait is a Long.
		val daysForWait: Long = 6

		val sharedPrefs = context.getSharedPreferences("RateMePreferences", Context.MODE_PRIVATE)

		// User already completed RateMe process early
		if (sharedPrefs.getBoolean("KEY_RATE_ME_COMPLETED", false)) return

		val editor = sharedPrefs.edit()

		editor.putLong("KEY_NEXT_REMINDER_TIME", Date().getTime() + daysForWait*24*60*60*1000)
		editor.apply()
	}

	fun scheduleSecondReminder(context: Context) {
		val days = 2

		val sharedPrefs = context.getSharedPreferences("RateMePreferences", Context.MODE_PRIVATE)

		// User already scheduled
		if (getNextReminderTime(context) != 0L) return

		val editor = sharedPrefs.edit()

		// days is an Int, so the product is computed in Int: 2 days = 172,800,000 ms, which fits,
		// then it is widened when added to the Long time.
		editor.putLong("KEY_NEXT_REMINDER_TIME", Date().getTime() + days*24*60*60*1000)
		editor.apply()
	}


	// CACHED

	private var cachedShouldShow: Boolean? = null

	fun isRateMeCompleted(context: Context) = context.getSharedPreferences("RateMePreferences", Context.MODE_PRIVATE).getBoolean("KEY_RATE_ME_COMPLETED", false)

	fun shouldShowRateMe(context: Context): Boolean {
		val defaultLaunchTimes = 3

		// Computed only once; later changes to the stored preferences are not seen until a setter
		// overwrites the cache. A stored reminder time of 0 means the time check always passes, so
		// three launches on API 23 or higher are enough.
		if (cachedShouldShow == null) {
			cachedShouldShow = (!isRateMeCompleted(context)
					&& getNextReminderTime(context) < Date().getTime()
					&& getLaunchCount(context) >= defaultLaunchTimes
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		}
		return cachedShouldShow!!
	}


	private val TAG = "#MY " + RateMeHelper::class.java.simpleName

}
