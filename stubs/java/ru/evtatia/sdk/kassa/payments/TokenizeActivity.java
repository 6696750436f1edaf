// Stand-in for the payment SDK's tokenization screen (not served).
package ru.evtatia.sdk.kassa.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

/**
 * The card form of the SDK. Here no card can be entered: the screen closes at once with
 * RESULT_CANCELED (nothing paid), unless a test has handed it a token with {@link #setToken}; then it
 * answers RESULT_OK with that token, once.
 */
public final class TokenizeActivity extends Activity {

    private static String nextToken;
    private static PaymentMethodType nextType = PaymentMethodType.BANK_CARD;

    /** For tests: the next tokenization answers with this token (null: canceled again). */
    public static synchronized void setToken(String token, PaymentMethodType type) {
        nextToken = token;
        nextType = type;
    }

    private static synchronized Intent takeResult() {
        if (nextToken == null) {
            return null;
        }
        Intent data = new Intent()
                .putExtra(Checkout.EXTRA_PAYMENT_TOKEN, nextToken)
                .putExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE, nextType.name());
        nextToken = null;
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = takeResult();
        if (data != null) {
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
