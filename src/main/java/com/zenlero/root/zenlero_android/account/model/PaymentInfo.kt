/*
 * One payment's identifier, optional confirmation URL, status, type and active flag.
 */
package com.zenlero.root.zenlero_android.account.model

data class PaymentInfo(
    val paymentId: String,
    val confirmationUrl: String?,
    val status: String,
    val paymentType: String,
    val isActive: Boolean
)
