/*
 * Extends ProgressView with calls to show and hide a cart.
 */
package app.presenter;

import com.zenlero.root.zenlero_android.main.view.ProgressView;

public interface CartView extends ProgressView {
    void showCart();
    void hideCart();
}
