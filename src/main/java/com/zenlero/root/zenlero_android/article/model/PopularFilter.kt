/*
 * Pairs each popularity time window's day count with its display label; Empty uses 0.
 */
package com.zenlero.root.zenlero_android.article.model

enum class PopularFilter(val daysCount: Int, val label: String) {
    Empty(0, "Всё время"),
    TwoWeeks(14, "2 недели"),
    Month(31, "Месяц")
}
