/*
 * Dagger factory for Startup: get() takes one LaunchCountManager and one FavoritesSyncManager from
 * its providers and passes them to newInstance, which calls the Startup constructor. create builds
 * the factory from the two providers, and newInstance builds a Startup from values already in
 * hand.
 */
package app.di2;

import app.article.model.FavoritesSyncManager;
import app.core.Startup;
import appinfo.LaunchCountManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the process-start work run by App.onCreate.
 */
public final class StartupFactory implements Factory<Startup> {
    private final Provider<LaunchCountManager> launchCountManagerProvider;
    private final Provider<FavoritesSyncManager> favoritesSyncManagerProvider;

    public StartupFactory(Provider<LaunchCountManager> launchCountManagerProvider, Provider<FavoritesSyncManager> favoritesSyncManagerProvider) {
        this.launchCountManagerProvider = launchCountManagerProvider;
        this.favoritesSyncManagerProvider = favoritesSyncManagerProvider;
    }

    public static StartupFactory create(Provider<LaunchCountManager> launchCountManagerProvider, Provider<FavoritesSyncManager> favoritesSyncManagerProvider) {
        return new StartupFactory(launchCountManagerProvider, favoritesSyncManagerProvider);
    }

    public static Startup newInstance(LaunchCountManager launchCountManager, FavoritesSyncManager favoritesSyncManager) {
        return new Startup(launchCountManager, favoritesSyncManager);
    }

    @Override
    public Startup get() {
        // Each call constructs a new Startup; whether the two managers are shared depends on how
        // their providers are bound.
        return newInstance(launchCountManagerProvider.get(), favoritesSyncManagerProvider.get());
    }
}
