// Stand-in for the payment SDK's ColorScheme (not served).
package ru.evtatia.sdk.kassa.payments.ui.color;

/** The accent colour of the SDK's screens. */
public final class ColorScheme {
    private final int primaryColor;

    public ColorScheme(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }
}
