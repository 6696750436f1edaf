package app.di2;

import config.ConfigDataManager;
import inject.ProvideChecks;
import inject.ProvidingFactory;

/**
 * Supplies ConfigDataManager from AppModule2, without holding any instance of it.
 */
public final class StoreFactory implements ProvidingFactory<ConfigDataManager> {
    private final AppModule2 module;

    public StoreFactory(AppModule2 module) {
        this.module = module;
    }

    public static StoreFactory create(AppModule2 module) {
        return new StoreFactory(module);
    }

    /**
     * Each call yields a new manager, not the one that ShareManager was built with.
     */
    public static ConfigDataManager provideStore(AppModule2 module) {
        return ProvideChecks.checkProvided(
                module.provideStore());
    }

    @Override
    public ConfigDataManager get() {
        return provideStore(module);
    }
}
