/*
 * Returns ConfigDataManager objects from AppModule2.provideStore, which constructs one per call.
 * This factory adds no caching, so get() hands out a new instance each time after a non-null
 * check.
 */
package app.di2;

import config.ConfigDataManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StoreFactory implements Factory<ConfigDataManager> {
    private final AppModule2 module;

    public StoreFactory(AppModule2 module) {
        this.module = module;
    }

    public static StoreFactory create(AppModule2 module) {
        return new StoreFactory(module);
    }

    public static ConfigDataManager provideStore(AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideStore());
    }

    @Override
    public ConfigDataManager get() {
        return provideStore(module);
    }
}
