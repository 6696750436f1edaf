/*
 * Factory for the launch counter: each get() takes a Context from its provider and constructs a
 * new LaunchCountManager with it. Startup.start() is one caller that increments its count.
 */
package app.di2;

import android.content.Context;
import appinfo.LaunchCountManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the launch counter on the application context.
 */
public final class LaunchCountManagerFactory implements Factory<LaunchCountManager> {
    private final Provider<Context> contextProvider;

    public LaunchCountManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static LaunchCountManagerFactory create(Provider<Context> contextProvider) {
        return new LaunchCountManagerFactory(contextProvider);
    }

    public static LaunchCountManager newInstance(Context context) {
        return new LaunchCountManager(context);
    }

    @Override
    public LaunchCountManager get() {
        return newInstance(contextProvider.get());
    }
}
