package app.di2;

import app.core.Startup;
import appinfo.LaunchCountManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the process-start work run by App.onCreate.
 */
public final class StartupFactory implements Factory<Startup> {
    private final Provider<LaunchCountManager> launchCountManagerProvider;

    public StartupFactory(Provider<LaunchCountManager> launchCountManagerProvider) {
        this.launchCountManagerProvider = launchCountManagerProvider;
    }

    public static StartupFactory create(Provider<LaunchCountManager> launchCountManagerProvider) {
        return new StartupFactory(launchCountManagerProvider);
    }

    public static Startup newInstance(LaunchCountManager launchCountManager) {
        return new Startup(launchCountManager);
    }

    @Override
    public Startup get() {
        return newInstance(launchCountManagerProvider.get());
    }
}
