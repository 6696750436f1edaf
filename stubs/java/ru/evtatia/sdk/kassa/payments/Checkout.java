// Stand-in for the payment SDK's Checkout (not served: the app names it under a renamed package).
package ru.evtatia.sdk.kassa.payments;

import android.content.Context;
import android.content.Intent;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters;

/**
 * Entry points of the payment SDK: the tokenization screen, its result, and the 3-DS confirmation
 * screen. No card is ever charged here: the screens answer "canceled" (unpaid) unless a test has
 * set their answer (see {@link TokenizeActivity#setToken} and {@link ConfirmationActivity#setConfirmed}).
 */
public final class Checkout {

    static final String EXTRA_PAYMENT_TOKEN = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_TOKEN";
    static final String EXTRA_PAYMENT_METHOD_TYPE = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_METHOD_TYPE";
    static final String EXTRA_AMOUNT = "ru.evtatia.sdk.kassa.payments.extra.AMOUNT";
    static final String EXTRA_TITLE = "ru.evtatia.sdk.kassa.payments.extra.TITLE";
    static final String EXTRA_SUBTITLE = "ru.evtatia.sdk.kassa.payments.extra.SUBTITLE";
    static final String EXTRA_CONFIRMATION_URL = "ru.evtatia.sdk.kassa.payments.extra.CONFIRMATION_URL";

    private Checkout() {
    }

    /** The intent of the tokenization screen for these payment parameters. */
    public static Intent createTokenizeIntent(Context context, PaymentParameters paymentParameters,
                                              TestParameters testParameters, UiParameters uiParameters) {
        return new Intent(context, TokenizeActivity.class)
                .putExtra(EXTRA_AMOUNT, paymentParameters.getAmount().getValue().toPlainString()
                        + " " + paymentParameters.getAmount().getCurrency().getCurrencyCode())
                .putExtra(EXTRA_TITLE, paymentParameters.getTitle())
                .putExtra(EXTRA_SUBTITLE, paymentParameters.getSubtitle());
    }

    /** Reads the token out of the tokenization screen's RESULT_OK data. */
    public static TokenizationResult createTokenizationResult(Intent data) {
        String token = data.getStringExtra(EXTRA_PAYMENT_TOKEN);
        if (token == null) {
            throw new IllegalArgumentException("the intent holds no tokenization result");
        }
        String type = data.getStringExtra(EXTRA_PAYMENT_METHOD_TYPE);
        return new TokenizationResult(token,
                type == null ? PaymentMethodType.BANK_CARD : PaymentMethodType.valueOf(type));
    }

    /** The intent of the 3-DS confirmation screen for a payment's confirmation URL. */
    public static Intent createConfirmationIntent(Context context, String confirmationUrl,
                                                  PaymentMethodType paymentMethodType) {
        return new Intent(context, ConfirmationActivity.class)
                .putExtra(EXTRA_CONFIRMATION_URL, confirmationUrl)
                .putExtra(EXTRA_PAYMENT_METHOD_TYPE, paymentMethodType.name());
    }
}
