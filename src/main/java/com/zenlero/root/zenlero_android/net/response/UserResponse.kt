/*
 * Wraps a numeric code, an optional message and a nullable list of users.
 */
package com.zenlero.root.zenlero_android.net.response

import com.zenlero.root.zenlero_android.account.model.User

import java.util.ArrayList

data class UserResponse(val code: Int, val message: String?, val data: ArrayList<User>?)
