package com.zenlero.root.zenlero_android.main.view;

import wf.a_2;

/**
 * Navigation actions, plus access to the router object.
 */
public interface MainNavigator {
    a_2 getRouter();

    void goBack();

    void openDrawer();
}
