/*
 * Immutable pairing of an article id with its Long sync time.
 */
package com.zenlero.root.zenlero_android.article.model

data class SyncedFavoriteModel(
        val idArticle: Int,
        val syncTime: Long)
