/*
 * A progress view that can also switch to a content or an error display.
 */
package com.zenlero.root.zenlero_android.main.view;

public interface MainScreenView extends ProgressView {
    void showContent();
    void showError();
}
