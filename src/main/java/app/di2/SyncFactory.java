/*
 * Provides ShareManager from AppModule2.provideSync, which builds it around a newly made
 * ConfigDataManager. Each get() therefore returns a new ShareManager whose ConfigDataManager is
 * separate from any one StoreFactory returns.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import share.ShareManager;

public final class SyncFactory implements Factory<ShareManager> {
    private final AppModule2 module;

    public SyncFactory(AppModule2 module) {
        this.module = module;
    }

    public static SyncFactory create(AppModule2 module) {
        return new SyncFactory(module);
    }

    public static ShareManager provideSync(AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideSync());
    }

    @Override
    public ShareManager get() {
        return provideSync(module);
    }
}
