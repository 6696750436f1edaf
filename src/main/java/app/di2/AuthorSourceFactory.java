/*
 * Factory with no dependencies that constructs a new DbAuthorService on each get() or
 * newInstance() call and keeps no instance.
 */
package app.di2;

import database.DbAuthorService;
import dagger.internal.Factory;

/**
 * Builds the stored-authors source.
 */
public final class AuthorSourceFactory implements Factory<DbAuthorService> {
    public AuthorSourceFactory() {
    }

    public static AuthorSourceFactory create() {
        return new AuthorSourceFactory();
    }

    public static DbAuthorService newInstance() {
        return new DbAuthorService();
    }

    @Override
    public DbAuthorService get() {
        return newInstance();
    }
}
