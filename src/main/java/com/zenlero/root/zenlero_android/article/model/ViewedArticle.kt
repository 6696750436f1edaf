/*
 * Holds a single mutable article id and nothing else.
 */
package com.zenlero.root.zenlero_android.article.model

data class ViewedArticle(var idArticle: Int)
