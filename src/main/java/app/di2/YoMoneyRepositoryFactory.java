/*
 * Dagger factory for YoMoneyRepository, which needs three dependencies: the YoMoney API and two
 * different account managers, one from account2 and one from app.account. get() reads all three
 * providers and hands the values to newInstance, which calls the repository constructor in that
 * order.
 */
package app.di2;

import account2.AccountManager;
import app.payment2.YoMoneyRepository;
import com.zenlero.root.zenlero_android.net.api.YoMoneyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the YoMoney payment repository.
 */
public final class YoMoneyRepositoryFactory implements Factory<YoMoneyRepository> {
    private final Provider<YoMoneyApi> yoMoneyApiProvider;
    private final Provider<AccountManager> accountManagerProvider;
    /**
     * app.account.AccountManager is a different type from the account2 AccountManager imported
     * above; the fully qualified name keeps the two apart.
     */
    private final Provider<app.account.AccountManager> accountInteractorProvider;

    public YoMoneyRepositoryFactory(Provider<YoMoneyApi> yoMoneyApiProvider, Provider<AccountManager> accountManagerProvider, Provider<app.account.AccountManager> accountInteractorProvider) {
        this.yoMoneyApiProvider = yoMoneyApiProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.accountInteractorProvider = accountInteractorProvider;
    }

    public static YoMoneyRepositoryFactory create(Provider<YoMoneyApi> yoMoneyApiProvider, Provider<AccountManager> accountManagerProvider, Provider<app.account.AccountManager> accountInteractorProvider) {
        return new YoMoneyRepositoryFactory(yoMoneyApiProvider, accountManagerProvider, accountInteractorProvider);
    }

    public static YoMoneyRepository newInstance(YoMoneyApi yoMoneyApi, AccountManager accountManager, app.account.AccountManager accountInteractor) {
        return new YoMoneyRepository(yoMoneyApi, accountManager, accountInteractor);
    }

    @Override
    public YoMoneyRepository get() {
        // Providers are read left to right: the API, the account2 manager, then the app.account
        // manager.
        return newInstance(yoMoneyApiProvider.get(), accountManagerProvider.get(), accountInteractorProvider.get());
    }
}
