/*
 * Holds only the id of an article that has been viewed.
 */
package com.zenlero.root.zenlero_android.models

data class ViewedArticle(var idArticle: Int)
