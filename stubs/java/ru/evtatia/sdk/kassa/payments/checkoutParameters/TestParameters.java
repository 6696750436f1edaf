// Stand-in for the payment SDK's TestParameters (not served).
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

/** Debug options of the SDK. */
public final class TestParameters {
    private final boolean showLogs;

    public TestParameters(boolean showLogs) {
        this.showLogs = showLogs;
    }

    public boolean getShowLogs() {
        return showLogs;
    }
}
