// Stand-in for the payment SDK's UiParameters (not served).
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

import ru.evtatia.sdk.kassa.payments.ui.color.ColorScheme;

/** Look of the SDK's screens. */
public final class UiParameters {
    private final boolean showLogo;
    private final ColorScheme colorScheme;

    public UiParameters(boolean showLogo, ColorScheme colorScheme) {
        this.showLogo = showLogo;
        this.colorScheme = colorScheme;
    }

    public boolean getShowLogo() {
        return showLogo;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }
}
