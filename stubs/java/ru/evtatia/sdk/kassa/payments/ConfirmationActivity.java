// Stand-in for the payment SDK's 3-DS confirmation screen (not served).
package ru.evtatia.sdk.kassa.payments;

import android.app.Activity;
import android.os.Bundle;

/**
 * The bank's confirmation page of the SDK. Here it closes at once with RESULT_CANCELED (not
 * confirmed), unless a test has called {@link #setConfirmed}; then it answers RESULT_OK, once. The
 * payment itself is confirmed or not by the shop's server, which the app asks afterwards.
 */
public final class ConfirmationActivity extends Activity {

    private static boolean confirmNext;

    /** For tests: the next confirmation screen answers RESULT_OK. */
    public static synchronized void setConfirmed(boolean confirmed) {
        confirmNext = confirmed;
    }

    private static synchronized boolean takeConfirmed() {
        boolean confirmed = confirmNext;
        confirmNext = false;
        return confirmed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(takeConfirmed() ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
