/*
 * Holds one article-reading record as an immutable value whose fields all have defaults, so an
 * empty instance is valid.
 */
package com.zenlero.root.zenlero_android.main.model

data class InterestModel(
    val idArticle: Int = 0,
    val artType: Byte = 0,
    val openFrom: Byte = 0,
    val isReadToTheEnd: Boolean = false,
    val wasShared: Boolean = false,
    val isPictureOpened: Boolean = false,
    val idCategory: Int = 0,
    val readingSeconds: Int = 0,
    val countSymbols: Int = 0,
    val idRecommendation: Int? = null
)
