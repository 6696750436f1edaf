/*
 * Supplies ArticleHistory via AppModule2.provideRepository, which creates a new
 * CategoryDataManager and wraps it in a new ArticleHistory on each call. Every get() therefore
 * yields a separate ArticleHistory with its own CategoryDataManager.
 */
package app.di2;

import app.article.model.ArticleHistory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<ArticleHistory> {
    private final AppModule2 module;

    public RepositoryFactory(AppModule2 module) {
        this.module = module;
    }

    public static RepositoryFactory create(AppModule2 module) {
        return new RepositoryFactory(module);
    }

    public static ArticleHistory provideRepository(AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideRepository());
    }

    @Override
    public ArticleHistory get() {
        return provideRepository(module);
    }
}
