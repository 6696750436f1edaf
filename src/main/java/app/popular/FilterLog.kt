package app.popular

/**
 * Log tag of the popular filters.
 */
object FilterLog {
    const val tag = "#MY PopularFilters"
}
