// Stand-in for the payment SDK's Amount (not served).
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

import java.math.BigDecimal;
import java.util.Currency;

/** A sum of money in one currency. */
public final class Amount {
    private final BigDecimal value;
    private final Currency currency;

    public Amount(BigDecimal value, Currency currency) {
        this.value = value;
        this.currency = currency;
    }

    public BigDecimal getValue() {
        return value;
    }

    public Currency getCurrency() {
        return currency;
    }
}
