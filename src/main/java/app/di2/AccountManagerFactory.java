/*
 * Factory for the stored-account manager account2.AccountManager: each get() takes a Context from
 * its provider and constructs a new manager with it.
 */
package app.di2;

import account2.AccountManager;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the stored-account manager on the application context.
 */
public final class AccountManagerFactory implements Factory<AccountManager> {
    private final Provider<Context> contextProvider;

    public AccountManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AccountManagerFactory create(Provider<Context> contextProvider) {
        return new AccountManagerFactory(contextProvider);
    }

    /**
     * Can also be called directly when a Context is already at hand, bypassing the provider.
     */
    public static AccountManager newInstance(Context context) {
        return new AccountManager(context);
    }

    @Override
    public AccountManager get() {
        return newInstance(contextProvider.get());
    }
}
