// Stand-in for the payment SDK's SavePaymentMethod (not served).
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

/** Whether the payment method is saved for recurring payments (auto-renewal). */
public enum SavePaymentMethod {
    ON
}
