/*
 * Factory for AuthorRepository, which combines the network AuthorApi, the in-memory AuthorCache
 * and the stored-author source DbAuthorService. Each get() pulls one value from each provider and
 * passes them in that order to a new repository.
 */
package app.di2;

import app.author.AuthorCache;
import app.author.AuthorRepository;
import com.zenlero.root.zenlero_android.net.api.AuthorApi;
import database.DbAuthorService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the author repository on the API, the cache and the stored authors.
 */
public final class AuthorRepositoryFactory implements Factory<AuthorRepository> {
    private final Provider<AuthorApi> authorApiProvider;
    private final Provider<AuthorCache> authorCacheProvider;
    private final Provider<DbAuthorService> dbAuthorServiceProvider;

    public AuthorRepositoryFactory(Provider<AuthorApi> authorApiProvider, Provider<AuthorCache> authorCacheProvider, Provider<DbAuthorService> dbAuthorServiceProvider) {
        this.authorApiProvider = authorApiProvider;
        this.authorCacheProvider = authorCacheProvider;
        this.dbAuthorServiceProvider = dbAuthorServiceProvider;
    }

    public static AuthorRepositoryFactory create(Provider<AuthorApi> authorApiProvider, Provider<AuthorCache> authorCacheProvider, Provider<DbAuthorService> dbAuthorServiceProvider) {
        return new AuthorRepositoryFactory(authorApiProvider, authorCacheProvider, dbAuthorServiceProvider);
    }

    /**
     * Lets callers that already hold the three parts build a repository without providers; the
     * order (API, cache, stored source) matches the constructor.
     */
    public static AuthorRepository newInstance(AuthorApi authorApi, AuthorCache authorCache, DbAuthorService dbAuthorService) {
        return new AuthorRepository(authorApi, authorCache, dbAuthorService);
    }

    @Override
    public AuthorRepository get() {
        // Whether repositories share one cache depends on what the cache provider returns, since
        // AuthorCacheFactory itself returns a new cache on each get().
        return newInstance(authorApiProvider.get(), authorCacheProvider.get(), dbAuthorServiceProvider.get());
    }
}
