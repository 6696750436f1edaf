/*
 * Exposes AppModule2.provideClient as a Factory with no other dependencies. provideClient
 * constructs a new CategoryDataManager on each call and nothing is cached here, so every get()
 * returns a fresh instance.
 */
package app.di2;

import category.CategoryDataManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ClientFactory implements Factory<CategoryDataManager> {
    private final AppModule2 module;

    public ClientFactory(AppModule2 module) {
        this.module = module;
    }

    public static ClientFactory create(AppModule2 module) {
        return new ClientFactory(module);
    }

    public static CategoryDataManager provideClient(AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideClient());
    }

    @Override
    public CategoryDataManager get() {
        return provideClient(module);
    }
}
