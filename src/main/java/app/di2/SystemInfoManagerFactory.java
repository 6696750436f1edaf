/*
 * Dagger factory for SystemInfoManager: get() reads its four providers in the order preferences,
 * country, config, account and passes the values to newInstance, which calls the SystemInfoManager
 * constructor in that same order. create wraps the constructor for the component, and newInstance
 * builds directly from values already in hand.
 */
package app.di2;

import account2.AccountManager;
import android.content.SharedPreferences;
import appinfo.SystemInfoManager;
import config.ConfigDataManager;
import country.CountryInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SystemInfoManager from the preferences, the country, the config and the account.
 */
public final class SystemInfoManagerFactory implements Factory<SystemInfoManager> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<CountryInfo> countryInfoProvider;
    private final Provider<ConfigDataManager> configDataManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;

    public SystemInfoManagerFactory(Provider<SharedPreferences> preferencesProvider, Provider<CountryInfo> countryInfoProvider, Provider<ConfigDataManager> configDataManagerProvider, Provider<AccountManager> accountManagerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.countryInfoProvider = countryInfoProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static SystemInfoManagerFactory create(Provider<SharedPreferences> preferencesProvider, Provider<CountryInfo> countryInfoProvider, Provider<ConfigDataManager> configDataManagerProvider, Provider<AccountManager> accountManagerProvider) {
        return new SystemInfoManagerFactory(preferencesProvider, countryInfoProvider, configDataManagerProvider, accountManagerProvider);
    }

    /**
     * The argument order must match the constructor's: preferences, country, config, then account.
     */
    public static SystemInfoManager newInstance(SharedPreferences preferences, CountryInfo countryInfo, ConfigDataManager configDataManager, AccountManager accountManager) {
        return new SystemInfoManager(preferences, countryInfo, configDataManager, accountManager);
    }

    @Override
    public SystemInfoManager get() {
        // Every call returns a new SystemInfoManager, whose SKU list starts as emptyList until
        // setAvailableSkus is called on that instance.
        return newInstance(preferencesProvider.get(), countryInfoProvider.get(), configDataManagerProvider.get(), accountManagerProvider.get());
    }
}
