/*
 * Factory with no dependencies: each get() or newInstance() constructs a new, separate
 * AuthorCache, and the factory keeps no instance of its own.
 */
package app.di2;

import app.author.AuthorCache;
import dagger.internal.Factory;

/**
 * Builds the in-memory author cache.
 */
public final class AuthorCacheFactory implements Factory<AuthorCache> {
    public AuthorCacheFactory() {
    }

    public static AuthorCacheFactory create() {
        return new AuthorCacheFactory();
    }

    public static AuthorCache newInstance() {
        return new AuthorCache();
    }

    @Override
    public AuthorCache get() {
        return newInstance();
    }
}
