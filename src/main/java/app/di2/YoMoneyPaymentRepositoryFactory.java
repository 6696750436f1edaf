/*
 * Dagger factory for YoMoneyPaymentRepository: create stores the providers of the YoMoney API and
 * of the account2 AccountManager. get() reads both and passes them to newInstance, which calls the
 * repository constructor. Code that already holds the two values can call newInstance itself.
 */
package app.di2;

import account2.AccountManager;
import app.payment2.YoMoneyPaymentRepository;
import com.zenlero.root.zenlero_android.net.api.YoMoneyApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new YoMoneyPaymentRepository on every get().
 */
public final class YoMoneyPaymentRepositoryFactory implements Factory<YoMoneyPaymentRepository> {
    private final Provider<YoMoneyApi> yoMoneyApiProvider;
    private final Provider<AccountManager> accountManagerProvider;

    public YoMoneyPaymentRepositoryFactory(Provider<YoMoneyApi> yoMoneyApiProvider, Provider<AccountManager> accountManagerProvider) {
        this.yoMoneyApiProvider = yoMoneyApiProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static YoMoneyPaymentRepositoryFactory create(Provider<YoMoneyApi> yoMoneyApiProvider, Provider<AccountManager> accountManagerProvider) {
        return new YoMoneyPaymentRepositoryFactory(yoMoneyApiProvider, accountManagerProvider);
    }

    public static YoMoneyPaymentRepository newInstance(YoMoneyApi yoMoneyApi, AccountManager accountManager) {
        return new YoMoneyPaymentRepository(yoMoneyApi, accountManager);
    }

    @Override
    public YoMoneyPaymentRepository get() {
        // Java evaluates the arguments left to right, so the API is fetched before the account
        // manager, in the constructor's order.
        return newInstance(yoMoneyApiProvider.get(), accountManagerProvider.get());
    }
}
