/*
 * Creates a new Billing on each call through BillingHelpers.create, which configures it on
 * App.context's application context.
 */
package app.di2;

import com.zenlero.root.zenlero_android.app.App;

import org.solovyev.android.checkout.Billing;

import app.billing.BillingHelpers;

/**
 * Google Play billing of the app.
 */
public final class BillingModule {
    public final Billing createBillingManager() {
        return BillingHelpers.create(App.context);
    }
}
