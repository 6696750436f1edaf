package appinfo

import account2.AccountManager
import android.content.SharedPreferences
import config.ConfigDataManager
import country.CountryInfo

/**
 * What the device and the account allow: the Google Play subscriptions on offer and whether the
 * YoMoney banner may be shown.
 */
class SystemInfoManager(
        private val preferences: SharedPreferences,
        private val countryInfo: CountryInfo,
        private val configDataManager: ConfigDataManager,
        private val accountManager: AccountManager) {

    /**
     * SKUs Google Play offers on this device, as reported by the billing flow.
     */
    private var availableSkus: List<*> = emptyList<Any>()

    fun setAvailableSkus(skus: List<*>) {
        availableSkus = skus
    }

    /**
     * The YoMoney banner is for users in Russia without a subscription, when the server enables
     * YoMoney payments.
     */
    fun isBannerSupported(): Boolean =
            configDataManager.config.yomoneyEnabled == true
                    && countryInfo.isRussia
                    && !accountManager.isSubscriptionActive
}
