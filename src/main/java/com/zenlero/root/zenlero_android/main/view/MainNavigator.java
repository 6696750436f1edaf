/*
 * Exposes an ActivityCheckout as the router, plus going back and opening the drawer.
 */
package com.zenlero.root.zenlero_android.main.view;

import org.solovyev.android.checkout.ActivityCheckout;

public interface MainNavigator {
    ActivityCheckout getRouter();

    void goBack();

    void openDrawer();
}
