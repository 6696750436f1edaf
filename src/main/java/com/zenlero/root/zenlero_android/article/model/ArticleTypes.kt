/*
 * Enumerates three article kinds, each carrying a fixed integer code.
 */
package com.zenlero.root.zenlero_android.article.model

enum class ArticleTypes(val type:Int) {
    DEFAULT(50),
    IMGS(51),
    IMGS_TEXT(52)
}
