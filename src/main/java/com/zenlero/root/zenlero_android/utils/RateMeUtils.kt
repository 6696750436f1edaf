/*
 * Decides when to show a rate-me prompt, keeping a launch count, the next reminder time in epoch
 * milliseconds and a completed flag in a private preferences file. The decision is cached in
 * memory: incLaunchingCount clears the cache so the next check rereads storage, while
 * completeRateMe and incNextReminderTime pin it to false for the rest of the process. Until
 * initNextReminderTime stores a time, the stored time reads as zero, which already counts as
 * passed. Launch milestones are reported as analytics events.
 */
package com.zenlero.root.zenlero_android.utils

import android.content.Context
import android.os.Build
import android.util.Log
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import java.util.Date

object RateMeUtils {

    val TAG = "#MY " + javaClass.simpleName
    private val PREFERENCES_NAME = "RateMePreferences"
    private val KEY_LAUNCHING_COUNT = "KEY_LAUNCHING_COUNT"
    private val KEY_NEXT_REMINDER_TIME = "KEY_NEXT_REMINDER_TIME"
    private val KEY_RATE_ME_COMPLETED = "KEY_RATE_ME_COMPLETED"

    private var isShowRateMeNeeded: Boolean? = null

    /**
     * Two days in milliseconds: 3600 * 1000 * 24 * 2 = 172,800,000; the tripled value used below,
     * 518,400,000, still fits in an Int.
     */
    private val INCREMENT_REMINDER_TIME = 3600 * 1000 * 24 * 2

    fun isShowRateMeNeeded(context: Context): Boolean {
        if (isShowRateMeNeeded == null) {
            // All four must hold: not completed, reminder time already past, at least three
            // launches, and API level 23 or higher.
            isShowRateMeNeeded = !isRateMeCompleted(context)
                    && getNextReminderTime(context) < Date().time
                    && getLaunchingCount(context) >= 3
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M


        }

        return isShowRateMeNeeded as Boolean
    }

    fun isRateMeCompleted(context: Context): Boolean {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return preferences.getBoolean(KEY_RATE_ME_COMPLETED, false)
    }

    fun completeRateMe(context: Context) {
        isShowRateMeNeeded = false
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean(KEY_RATE_ME_COMPLETED, true)
        editor.apply()
    }

    fun initNextReminderTime(context: Context) {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        // Writes only when nothing is stored yet, so repeated calls keep the first deadline, two
        // days after the first call.
        if (getNextReminderTime(context) == 0L) {
            val editor = preferences.edit()
            editor.putLong(KEY_NEXT_REMINDER_TIME, Date().time + INCREMENT_REMINDER_TIME)
            editor.apply()
        }
    }


    /*next show in 6 days*/
    fun incNextReminderTime(context: Context) {
        isShowRateMeNeeded = false
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // Once rating is completed, the reminder time is left unchanged.
        if (!preferences.getBoolean(KEY_RATE_ME_COMPLETED, false)) {
            val editor = preferences.edit()
            Log.d(TAG, "next reminder date " + DateUtils.toMediumDateString(Date(Date().time + INCREMENT_REMINDER_TIME * 3)))
            editor.putLong(KEY_NEXT_REMINDER_TIME, Date().time + INCREMENT_REMINDER_TIME * 3)
            editor.apply()
        }
    }

    fun getNextReminderTime(context: Context): Long {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return preferences.getLong(KEY_NEXT_REMINDER_TIME, 0)
    }

    fun incLaunchingCount(context: Context) {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val currentCount = getLaunchingCount(context)

        // The count is read before incrementing, so 49 means this is the 50th launch.
        if (currentCount == 49) {
            Answers.getInstance().logCustom(CustomEvent("ManyLaunches50"))
        }
        if (currentCount == 99) {
            Answers.getInstance().logCustom(CustomEvent("ManyLaunches100"))
        }
        if (currentCount == 199) {
            Answers.getInstance().logCustom(CustomEvent("ManyLaunches200"))
        }
        if (currentCount == 499) {
            Answers.getInstance().logCustom(CustomEvent("ManyLaunches500"))
        }

        isShowRateMeNeeded = null
        val editor = preferences.edit()
        // When currentCount is Integer.MAX_VALUE - 1, the sum equals MAX_VALUE and the modulo
        // stores 0.
        editor.putInt(KEY_LAUNCHING_COUNT, (currentCount + 1) % Integer.MAX_VALUE)
        editor.apply()
    }

    fun getLaunchingCount(context: Context): Int {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return preferences.getInt(KEY_LAUNCHING_COUNT, 0)
    }

    /*sets stored data so that the rate-me prompt is shown*/
    fun setDataForShowing(context: Context) {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // Five launches and a deadline 100 seconds in the past satisfy the check, but the cached
        // decision is not reset here, so it applies only after incLaunchingCount clears the cache
        // or the process restarts.
        editor.putInt(KEY_LAUNCHING_COUNT, 5)
        editor.putLong(KEY_NEXT_REMINDER_TIME, Date().time - 100000)
        editor.putBoolean(KEY_RATE_ME_COMPLETED, false)
        editor.apply()
    }

}
