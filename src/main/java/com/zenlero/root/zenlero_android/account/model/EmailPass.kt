/*
 * Holds an email and a password as two plain strings.
 */
package com.zenlero.root.zenlero_android.account.model

data class EmailPass(
    val email: String,
    val password: String
)
