/*
 * Wraps AppModule2.provideReader, which builds a new FavoritesSyncManager per call. This factory
 * adds no caching, so each get() yields its own instance, and the static form throws if the module
 * returns null.
 */
package app.di2;

import app.article.model.FavoritesSyncManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ReaderFactory implements Factory<FavoritesSyncManager> {
    private final AppModule2 module;

    public ReaderFactory(AppModule2 module) {
        this.module = module;
    }

    public static ReaderFactory create(AppModule2 module) {
        return new ReaderFactory(module);
    }

    public static FavoritesSyncManager provideReader(AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideReader());
    }

    @Override
    public FavoritesSyncManager get() {
        return provideReader(module);
    }
}
