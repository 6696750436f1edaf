/*
 * Wraps a numeric code, an optional message and a nullable list of articles.
 */
package com.zenlero.root.zenlero_android.net.response

import com.zenlero.root.zenlero_android.article.model.Article

import java.util.ArrayList

data class ArticlesResponse(val code: Int, val message: String?, val data: ArrayList<Article>?)
