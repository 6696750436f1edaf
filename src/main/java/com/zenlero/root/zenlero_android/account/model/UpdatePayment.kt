/*
 * Holds only a payment identifier and its active flag.
 */
package com.zenlero.root.zenlero_android.account.model

data class UpdatePayment(
    val paymentId: String,
    val isActive: Boolean
)
