/*
 * Factory for the banner policy, built from the launch counter, the system information and the
 * shared preferences. Each get() asks the three providers for values and constructs a new
 * BannerDisplayPolicy; the factory stores only the providers.
 */
package app.di2;

import android.content.SharedPreferences;
import appinfo.LaunchCountManager;
import appinfo.SystemInfoManager;
import ui.helpers.BannerDisplayPolicy;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the YoMoney banner policy.
 */
public final class BannerDisplayPolicyFactory implements Factory<BannerDisplayPolicy> {
    private final Provider<LaunchCountManager> launchCountManagerProvider;
    private final Provider<SystemInfoManager> systemInfoManagerProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public BannerDisplayPolicyFactory(Provider<LaunchCountManager> launchCountManagerProvider, Provider<SystemInfoManager> systemInfoManagerProvider, Provider<SharedPreferences> preferencesProvider) {
        this.launchCountManagerProvider = launchCountManagerProvider;
        this.systemInfoManagerProvider = systemInfoManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static BannerDisplayPolicyFactory create(Provider<LaunchCountManager> launchCountManagerProvider, Provider<SystemInfoManager> systemInfoManagerProvider, Provider<SharedPreferences> preferencesProvider) {
        return new BannerDisplayPolicyFactory(launchCountManagerProvider, systemInfoManagerProvider, preferencesProvider);
    }

    /**
     * The arguments reach the constructor in the order launch counter, system info, preferences;
     * because the three types differ, swapping them fails at compile time.
     */
    public static BannerDisplayPolicy newInstance(LaunchCountManager launchCountManager, SystemInfoManager systemInfoManager, SharedPreferences preferences) {
        return new BannerDisplayPolicy(launchCountManager, systemInfoManager, preferences);
    }

    @Override
    public BannerDisplayPolicy get() {
        // Each call builds a new policy, and two policies share only what their providers return.
        return newInstance(launchCountManagerProvider.get(), systemInfoManagerProvider.get(), preferencesProvider.get());
    }
}
