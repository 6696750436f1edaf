package app.payment2

import account2.AccountManager
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.rx.TokenGenerator
import app.billing.BillingHelper
import category.CategoryDataManager
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.model.ReqSubscription
import com.zenlero.root.zenlero_android.net.api.UserApi
import com.zenlero.root.zenlero_android.net.response.UserResponse
import config.ConfigDataManager
import rx.Single

/**
 * Makes easier:
 * - short registration of users;
 * - purchase of subscriptions;
 */
class SubscriptionManager(
    val accountDataManager: AccountManager,
    val configDataManager: ConfigDataManager,
    private val categoryDataManager: CategoryDataManager,
    private val userApi: UserApi,
    val billing: BillingHelper
) {

    companion object {
        private val TAG = "#MY " + SubscriptionManager::class.java.simpleName
        /**
         * The order here differs from the enum declaration; getProductIds returns this order.
         */
        private val productIds = arrayOf(
            SubscriptionPeriod.TRIAL_MONTH.productId,
            SubscriptionPeriod.TRIAL_THREE_MONTHS.productId,
            SubscriptionPeriod.MONTH.productId,
            SubscriptionPeriod.SIX_MONTH.productId,
            SubscriptionPeriod.YEAR.productId
        )

        /**
         * Returns the shared array itself, so a caller writing to it changes it for every later
         * call.
         */
        fun getProductIds(): Array<String> {
            return productIds
        }

        enum class SubscriptionPeriod(val productId: String) {
            TRIAL_MONTH("subscr_month_with_free"),
            MONTH("subscr_month"),
            TRIAL_THREE_MONTHS("subscr_three_months_with_free"),
            SIX_MONTH("subscr_six_months"),
            YEAR("subscr_year")
        }
    }

    init {
        // Injection runs on construction, so App.instance() must already be set up.
        App.injector.inject(this)
    }

    /**
     * Always generate a new token, when we have finished using a previous one.
     * Used in registration and purchase.
     */
    private var checkingStr: String? = null

    /**
     * Returns previously saved [checkingStr] if has any.
     * Generates a new token if does not have any.
     */
    private fun checkingStrOrGenerate(): Single<String?> {
        // A stored token is handed out once and then cleared, so the next caller gets a fresh one.
        return if (checkingStr != null) {
            val token = checkingStr!!
            checkingStr = null
            Single.just(token)
        } else {
            generateCheckingStr()
        }
    }

    /**
     * Returns UUID from [accountDataManager].
     * If there's no UUID in the accountDataManager, then performs a short registration.
     */
    private fun getAccountUuidOrRegister(): Single<String> {
        val accountUuid = accountDataManager.user
        return if (accountUuid != null) {
            Single.just(accountUuid.uuid)
        } else {
            // A non-zero code turns into an error whose message joins code and message, e.g.
            // "5:bad".
            shortRegister().map {
                if (it.code != 0) {
                    throw IllegalArgumentException("${it.code}:${it.message}")
                }

                it.data!![0].uuid
            }
        }
    }

    /**
     * Performs a short registration on the server and saves the registered user.
     * Marks registration as needed when it fails.
     */
    private fun shortRegister(): Single<UserResponse> {
        return checkingStrOrGenerate().flatMap {
            // Clears the token that generateCheckingStr stored, so it is never reused.
            checkingStr = null
            userApi.shortRegister(it).toSingle()
                .map {
                    if (it.code == 0) {
                        val user = it.data!![0]
                        accountDataManager.onRegistered(user)
                        AnalyticsTracker.instance
                            .logEvent(AnalyticsEvent("AccountShortRegistered"))
                    } else {
                        accountDataManager.markRegistrationNeeded()
                    }

                    it
                }
        }
            .doOnError {
                // Also covers token and network failures, so any failed attempt leaves
                // registration marked as needed.
                accountDataManager.markRegistrationNeeded()
            }
    }

    /**
     * Generates a new token for registration\purchase.
     * Stores it to [checkingStr] field.
     * Returns the newly saved checkingStr.
     */
    fun generateCheckingStr(): Single<String?> {
        return userApi.checkStr().toSingle()
            .map {
                if (it.code != 0) {
                    throw IllegalArgumentException("${it.code}:${it.message}")
                }

                // Kept until checkingStrOrGenerate hands it out or a caller clears it.
                checkingStr = TokenGenerator.makeSignedToken(it.data!![0])
                this.checkingStr
            }
    }

    /**
     * Connects the Play billing service (the checkout library does nothing when it is already
     * connected or connecting) before a purchase flow is launched.
     */
    fun prepareBilling(): Single<Boolean> {
        return Single.fromCallable {
            billing.connect()
            true
        }
    }

    fun getCategories(): List<*> {
        return categoryDataManager.getCategories()
    }

    /**
     * Registers user if necessary;
     * Sends the purchase token to the server and saves the updated user.
     */
    fun purchase(token: String, productId: String): Single<UserResponse> {
        // A first-time buyer uses two tokens: one for registration, then a new one for the
        // purchase.
        return getAccountUuidOrRegister().flatMap { uuid ->
            checkingStrOrGenerate().flatMap { checkStr ->
                checkingStr = null

                userApi.purchase(checkStr!!, uuid, ReqSubscription(token, productId))
                    .toSingle().map {
                        // A non-zero code is passed through as a normal response, not an error, so
                        // callers must check it. The account is left unchanged.
                        if (it.code == 0) {
                            accountDataManager.onPurchased(it.data!![0])
                        }

                        it
                    }
            }
        }
    }

}
