/*
 * Wraps a numeric code, an optional message and a nullable list of categories.
 */
package com.zenlero.root.zenlero_android.net.response

import com.zenlero.root.zenlero_android.category.model.Category

import java.util.ArrayList

data class CategoryResponse(val code: Int, val message: String?, val data: ArrayList<Category>?)
