/*
 * Holds an old and a new password as two strings.
 */
package com.zenlero.root.zenlero_android.account.model

data class OldNewPass(
    val oldPassword: String,
    val newPassword: String
)
