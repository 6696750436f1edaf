/*
 * Pairs a user with payment details, which may be absent.
 */
package com.zenlero.root.zenlero_android.account.model

data class AccountInfo(
    val user: User,
    val payment: PaymentInfo?
)
