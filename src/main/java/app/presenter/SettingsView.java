/*
 * Extends ProgressView with details, loading-state and selection-clearing callbacks.
 */
package app.presenter;

import com.zenlero.root.zenlero_android.main.view.ProgressView;

public interface SettingsView extends ProgressView {
    void showDetails();
    void showLoadingState();
    void clearSelection();
}
