/*
 * A payment record that also carries a subscription end time.
 */
package com.zenlero.root.zenlero_android.account.model

data class YoMoneyPayment(
    val paymentId: String,
    val confirmationUrl: String?,
    val status: String,
    val paymentType: String,
    val subscriptionEndTime: Long,
    val isActive: Boolean
) {

    /**
     * Drops subscriptionEndTime and passes the other fields across in order.
     */
    fun toPaymentInfo() = PaymentInfo(
        paymentId, confirmationUrl, status, paymentType, isActive
    )

}
