/*
 * Pairs a purchase token with the product id it was bought for.
 */
package com.zenlero.root.zenlero_android.main.model

data class ReqSubscription(
    val purchaseToken: String,
    val productId: String
)
