/*
 * Creates every object anew on each call and caches nothing, so repeated calls yield distinct
 * instances. ArticleHistory and ShareManager are each built around a fresh CategoryDataManager or
 * ConfigDataManager taken from this module's own methods.
 */
package app.di2;

import app.article.model.ArticleHistory;
import category.CategoryDataManager;
import config.ConfigDataManager;
import app.article.model.FavoritesSyncManager;
import share.ShareManager;

public final class AppModule2 {
    public final ConfigDataManager provideStore() {
        return new ConfigDataManager();
    }

    public final FavoritesSyncManager provideReader() {
        return new FavoritesSyncManager();
    }

    public final CategoryDataManager provideClient() {
        return new CategoryDataManager();
    }

    public final ArticleHistory provideRepository() {
        return new ArticleHistory(provideClient());
    }

    public final ShareManager provideSync() {
        return new ShareManager(provideStore());
    }
}
