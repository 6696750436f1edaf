package app.rx

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Utils with dates and times
 */
object DateUtils {

	/**
	 * Amount of days between [startDay] and [endDay]
	 */
	fun daysBetween(startDay: Long, endDay: Long): Long = (endDay - startDay) / DateUtils.DAY_IN_MILLIS

	// Constants
	private const val DAY_IN_MILLIS = 86_400_000L
	/**
	 * Fixed 30-day month: 30 × 86,400,000 = 2,592,000,000 ms, not calendar-aware.
	 */
	val monthMillis: Long = TimeUnit.DAYS.toMillis(30)
	/**
	 * Fixed 365-day year of 31,536,000,000 ms; leap days are ignored.
	 */
	val yearMillis: Long = TimeUnit.DAYS.toMillis(365)

	/** Full date with time format: 18:10:52 01 deс. 2013 */
	fun formatDateTime(date: Date): String  = SimpleDateFormat("HH:mm:ss dd MMM yyyy", Locale.getDefault()).format(date)

	/** Full date format: 01 декабря 2013 */
	fun formatLongDate(date: Date): String  = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date)

	/** Short date format: 01.12.2013 */
	fun formatShortDate(date: Date): String  = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)

}
