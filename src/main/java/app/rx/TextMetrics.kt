package app.rx

/**
 *	Text metrics helpers
 */
object TextMetrics {
	
	/** Split a string on new line into paragraphs and finds the middle  */
	fun findMiddleParagraphBreak(text: String): Int {
		val middle = text.length / 2
		// -1 means no paragraph break found
		var nextBreak = text.indexOf("\n\n", 0, false)
		// Stops at the first break whose successor is farther from the middle; -1 is returned only
		// when the text has no blank-line break.
		while (nextBreak >= 0) {
			val newBreak = text.indexOf("\n\n", nextBreak + 2, false)
			if (Math.abs(middle - newBreak) > Math.abs(middle - nextBreak)) {
				return nextBreak
			}
			nextBreak = newBreak
		}
		return nextBreak
	}
	
	/** Calculates the estimated reading time (in minutes) for the given text  */
	fun estimateReadingMinutes(text: String): Int {
		val OptimalWpm = 180
		val wordCount = countWords(text)
		// Rounds down with a floor of 1: 0 or 359 words give 1 minute, 360 gives 2.
		return Math.max(wordCount / OptimalWpm, 1)
	}
	
	private fun countWords(text: String): Int {
		// Split on spaces and new lines, filter out blank and dash-only items
		return text.split(' ', '\n').filter {
			// Empty and dash-only items from repeated separators are not counted; tabs do not
			// separate words.
			it.replace("-", "").isNotBlank()
		}.size
	}
}
