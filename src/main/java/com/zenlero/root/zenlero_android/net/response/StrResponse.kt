/*
 * Wraps a numeric code, an optional message and a nullable list of plain strings.
 */
package com.zenlero.root.zenlero_android.net.response

import java.util.ArrayList

data class StrResponse(val code: Int, val message: String?, val data: ArrayList<String>?)
