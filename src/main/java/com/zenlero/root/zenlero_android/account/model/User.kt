/*
 * Holds a user's identity and subscription timing, plus regex checks that whole email and password
 * strings must match.
 */
package com.zenlero.root.zenlero_android.account.model

data class User(
    val id: Int,
    val email: String,
    val uuid: String,
    val subscriptionEndTime: Long,
    val serverTime: Long,
    val wasSubscribed: Boolean
) {
    companion object {
        private const val EMAIL_REGEX = "^[_A-Za-z0-9-\\\\+]+([\\\\.][_A-Za-z0-9-]+)*@[A-Za-z0-9-]+([\\\\.][A-Za-z0-9]+)*([\\\\.][A-Za-z]{2,})"
        /**
         * The trailing star lets an empty password pass, while any character outside the class
         * fails.
         */
        private const val PASSWORD_REGEX = "[a-zA-Z0-9_\\-\\.,$@!%\\*#?&]*"

        fun isValidEmail(email: String) = EMAIL_REGEX.toRegex().matches(email)
        fun isValidPassword(password: String) = PASSWORD_REGEX.toRegex().matches(password)
    }
}
