/*
 * Gives each article kind an integer code; Migrations filters old favorites by dbType 501,
 * FAVORITE's code.
 */
package com.zenlero.root.zenlero_android.db.entities

enum class DbArticleTypes(val code:Int) {
    LENT_CACHE(500),
    FAVORITE(501),
    RECOMMENDATION(502),
    HISTORY(503)
}
