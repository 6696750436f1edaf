/*
 * Bundles one payload: a code, a message, categories, a ConfigModel, adverts held as Article
 * entries, and Promo entries.
 */
package com.zenlero.root.zenlero_android.net.response

import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.article.model.Promo
import com.zenlero.root.zenlero_android.category.model.Category
import com.zenlero.root.zenlero_android.main.model.ConfigModel

import java.util.ArrayList

/**
 * Only promo may be null; message is non-null here, unlike in the other response classes.
 */
data class InitResponse(val code: Int,
                        val message: String,
                        val categories: ArrayList<Category>,
                        val config: ConfigModel,
                        val adverts: ArrayList<Article>,
                        val promo: ArrayList<Promo>?)
