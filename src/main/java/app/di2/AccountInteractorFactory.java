/*
 * Factory for the account interactor app.account.AccountManager, built from the stored-account
 * manager account2.AccountManager, the favourites sync manager, UserApi and the YoMoney payment
 * repository. Each get() asks every provider for a value and constructs a new interactor; the
 * class keeps only the providers.
 */
package app.di2;

import account2.AccountManager;
import app.article.model.FavoritesSyncManager;
import app.payment2.YoMoneyPaymentRepository;
import com.zenlero.root.zenlero_android.net.api.UserApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the account interactor (app.account.AccountManager) on every get().
 */
public final class AccountInteractorFactory implements Factory<app.account.AccountManager> {
    /**
     * This is account2.AccountManager from the import, not the interactor type that this factory
     * returns.
     */
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<FavoritesSyncManager> favoritesSyncManagerProvider;
    private final Provider<UserApi> userApiProvider;
    private final Provider<YoMoneyPaymentRepository> yoMoneyPaymentRepositoryProvider;

    public AccountInteractorFactory(Provider<AccountManager> accountManagerProvider, Provider<FavoritesSyncManager> favoritesSyncManagerProvider, Provider<UserApi> userApiProvider, Provider<YoMoneyPaymentRepository> yoMoneyPaymentRepositoryProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.favoritesSyncManagerProvider = favoritesSyncManagerProvider;
        this.userApiProvider = userApiProvider;
        this.yoMoneyPaymentRepositoryProvider = yoMoneyPaymentRepositoryProvider;
    }

    public static AccountInteractorFactory create(Provider<AccountManager> accountManagerProvider, Provider<FavoritesSyncManager> favoritesSyncManagerProvider, Provider<UserApi> userApiProvider, Provider<YoMoneyPaymentRepository> yoMoneyPaymentRepositoryProvider) {
        return new AccountInteractorFactory(accountManagerProvider, favoritesSyncManagerProvider, userApiProvider, yoMoneyPaymentRepositoryProvider);
    }

    /**
     * The argument order matches the interactor's constructor, and the two AccountManager types
     * are told apart only by the fully qualified name.
     */
    public static app.account.AccountManager newInstance(AccountManager accountManager, FavoritesSyncManager favoritesSyncManager, UserApi userApi, YoMoneyPaymentRepository yoMoneyPaymentRepository) {
        return new app.account.AccountManager(accountManager, favoritesSyncManager, userApi, yoMoneyPaymentRepository);
    }

    @Override
    public app.account.AccountManager get() {
        return newInstance(accountManagerProvider.get(), favoritesSyncManagerProvider.get(), userApiProvider.get(), yoMoneyPaymentRepositoryProvider.get());
    }
}
