/*
 * Pairs a purchase token with a payment type string.
 */
package com.zenlero.root.zenlero_android.main.model

data class YoMoneyReqSubscription(
    val purchaseToken: String,
    val paymentType: String
)
