/*
 * Wraps a numeric code, an optional message and a nullable list of authors.
 */
package com.zenlero.root.zenlero_android.net.response

import com.zenlero.root.zenlero_android.author.model.Author

import java.util.ArrayList

data class AuthorResponse(val code: Int, val message: String?, val data: ArrayList<Author>?)
