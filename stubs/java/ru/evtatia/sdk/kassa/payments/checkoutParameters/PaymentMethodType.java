// Stand-in for the payment SDK's PaymentMethodType (not served).
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

/** The ways of paying the checkout screen may offer. */
public enum PaymentMethodType {
    BANK_CARD,
    SBERBANK
}
