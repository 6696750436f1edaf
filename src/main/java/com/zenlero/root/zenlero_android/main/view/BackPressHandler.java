/*
 * Contract for components asked to handle a back press, returning a boolean.
 */
package com.zenlero.root.zenlero_android.main.view;

public interface BackPressHandler {

    boolean handleBack();
}
