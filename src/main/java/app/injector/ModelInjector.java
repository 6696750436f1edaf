/*
 * Each method takes one instance built outside the graph and returns nothing, so its work is done
 * by setting fields on that instance.
 */
package app.injector;

import account.AccountSubscriptionManager;
import account.FavoriteRepository;
import app.account.EmailRegistrar;
import app.account.PasswordResetManager;
import app.account.ResetPasswordManager;
import app.core.BaseDataLoader;
import app.favorites.ArticleFavorites;
import app.payment2.SubscriptionManager;

/**
 * Sets the injected fields of loaders, repositories and account helpers.
 */
public interface ModelInjector {
    void injectBaseDataLoader(BaseDataLoader instance);

    void injectArticleFavorites(ArticleFavorites instance);

    void injectAccountSubscription(AccountSubscriptionManager instance);

    void injectEmailRegistrar(EmailRegistrar instance);

    void injectFavoriteRepository(FavoriteRepository instance);

    void injectSubscriptionManager(SubscriptionManager instance);

    /**
     * The parameter is ResetPasswordManager, a different type from the PasswordResetManager taken
     * by injectPasswordReset below.
     */
    void injectAccountLoader(ResetPasswordManager instance);

    void injectPasswordReset(PasswordResetManager instance);
}
