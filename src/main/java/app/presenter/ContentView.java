/*
 * Extends ProgressView with showContent, loadMore, refresh and showError callbacks.
 */
package app.presenter;

import com.zenlero.root.zenlero_android.main.view.ProgressView;

public interface ContentView extends ProgressView {
    void showContent();
    void loadMore();
    void refresh();
    void showError();
}
