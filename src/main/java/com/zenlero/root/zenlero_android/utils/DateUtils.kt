/*
 * Formats a Date into short dot-separated numeric strings using the device's default locale,
 * building a new formatter on every call.
 */
package com.zenlero.root.zenlero_android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {


    fun toMediumDateString(date: Date): String {
        val dateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
        val dateFormatted = dateFormat.format(date)
        return dateFormatted
    }

    /**
     * Drops the year, giving day and month only.
     */
    fun toDayMonth(date: Date): String {
        val dateFormat = SimpleDateFormat("dd.MM", Locale.getDefault())
        val dateFormatted = dateFormat.format(date)
        return dateFormatted
    }
}
