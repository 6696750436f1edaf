package app.injector;

import com.zenlero.root.zenlero_android.article.FavoriteSyncService;
import com.zenlero.root.zenlero_android.article.FavoriteUnsyncOnLogoutService;

/**
 * Sets the injected fields of the app's services.
 */
public interface ServiceInjector {
    void injectUnsyncService(FavoriteUnsyncOnLogoutService instance);

    void injectSyncService(FavoriteSyncService instance);
}
