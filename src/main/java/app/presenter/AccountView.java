/*
 * Extends ProgressView with a second progress pair, several ways to show a User, an empty state
 * and messages.
 */
package app.presenter;

import com.zenlero.root.zenlero_android.account.model.User;
import com.zenlero.root.zenlero_android.main.view.ProgressView;

public interface AccountView extends ProgressView {
    void showProgress2();
    void hideProgress2();
    void showAccount(User user);
    void showEmpty();
    void onRetry();
    void showProfile(User user);
    void showUser(User user);
    void showMessage(String message);
}
