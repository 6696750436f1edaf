/*
 * Connects account operations on the remote user API to the local account data store, returning Rx
 * Singles and Completables whose map and flatMap steps write each server result into
 * accountDataManager. Registration, forced registration and subscription purchase first run
 * requestStr, which fetches a server string and signs it into a token. The sync flag and the
 * unsynced counter are handled locally by favoritesManager and a FavoriteRepository. Except for
 * the user and uuid checks done at call time, nothing reaches the network until the returned Rx
 * value is subscribed.
 */
package app.account

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.util.Log
import account2.AccountManager as AccountDataManager
import app.article.model.FavoritesSyncManager
import app.payment2.YoMoneyPaymentRepository
import app.realm.FavoriteRepository
import app.rx.TokenGenerator
import com.zenlero.root.zenlero_android.account.model.EmailPass
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.main.model.ReqSubscription
import com.zenlero.root.zenlero_android.net.api.UserApi
import com.zenlero.root.zenlero_android.net.response.UserResponse
import okhttp3.ResponseBody
import rx.Completable
import rx.Single

class AccountManager(val accountDataManager: AccountDataManager, val favoritesManager: FavoritesSyncManager, private val api: UserApi, private val refreshActivePaymentUseCase: YoMoneyPaymentRepository) {

    /**
     * Built here instead of being passed in, and only getCounterValue uses it.
     */
    private val favoriteRepository = FavoriteRepository()

    fun isSyncEnabled(): Boolean {
        return favoritesManager.isSyncEnabled()
    }

    fun setSyncEnabled(enabled: Boolean) {
        favoritesManager.setSyncEnabled(enabled)
    }

    fun getCounterValue(): Int {
        return favoriteRepository.countUnsynced()
    }

    fun getCurrentUser(): User? {

        return accountDataManager.accountInfo?.user
    }

    /**
     * Gives the stored uuid when a user exists; otherwise it runs shortRegister and takes the uuid
     * of the first user in the response.
     */
    fun getOrRegisterUuid(): Single<String> {
        val user = accountDataManager.user
        return when { user != null -> Single.just(user.uuid)
            else -> shortRegister().map { it.data!![0].uuid }
        }
    }

    // Any failure during short registration leaves the account flagged for a later retry.
    private fun shortRegister(): Single<UserResponse> {
        // The token request comes first, so an error from requestStr also reaches the doOnError
        // below.
        return requestStr().flatMap {
            api.shortRegister(it)
                .toSingle()
                .map { userResponse ->
                    when {
                        // Only code 0 stores the user and logs the event. The response is returned
                        // for every code, so callers must check the code themselves.
                        userResponse.code == 0 -> {
                            val user = userResponse.data!![0]
                            accountDataManager.onRegistered(user)
                            AnalyticsTracker.instance.logEvent(AnalyticsEvent("AccountShortRegistered"))
                        }
                        else -> accountDataManager.markRegistrationNeeded()
                    }
                    return@map userResponse
                }
        }.doOnError { accountDataManager.markRegistrationNeeded() }
    }

    fun refreshSubscription(token: String, productId: String): rx.Completable {
        // With no stored user, the elvis branch gives a Completable that completes at once. Both
        // inner branches use non-local returns, which leave refreshSubscription directly.
        return accountDataManager.user?.let { user ->
            if (!accountDataManager.isSubscriptionActive) {
                Log.d(TAG, "not subscribed, purchasing")
                return requestStr().flatMap {
                    Log.d(TAG, "not subscribed, purchasing - str generated")
                    api.purchase(it, user.uuid, ReqSubscription(token, productId))
                        .toSingle()
                        .map { purchaseResponse ->
                            when {
                                // A non-zero code is only logged with its code and message, so the
                                // Completable still completes. On code 0, the first data item goes
                                // to onPurchased.
                                purchaseResponse.code != 0 -> {
                                    AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorRefreshSubscription")
                                            .putInt("code", purchaseResponse.code)
                                            .putString("message", purchaseResponse.message))
                                }
                                else -> {
                                    AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscriptionRefreshedFromBtn"))
                                    accountDataManager.onPurchased(purchaseResponse.data!![0])
                                }
                            }
                            return@map purchaseResponse
                        }
                }.toCompletable()
            } else {
                // If the subscription is already active, this completes at once without calling
                // the purchase API.
                return Single.just("").toCompletable()
            }
        } ?: Completable.complete()
    }

    // Requests a string from the server and turns it into the token expected by the user API.
    fun requestStr(): Single<String> {
        // A non-zero code throws inside map, so the Single ends in an error carrying the text
        // "code:message".
        return api.checkStr().toSingle().map {
            when {
                it.code == 0 -> {
                    val str = it.data!![0]
                    TokenGenerator.makeSignedToken(str)
                }
                else -> throw IllegalArgumentException("${it.code}:${it.message}")
            }
        }
    }

    fun loadAccountInfo(): Single<UserResponse> {
        // The caller must ensure accountInfo is non-null. It is read eagerly, so a missing value
        // throws at call time, before any Single exists.
        val accountInfo = accountDataManager.accountInfo!!
        return api.getUserInfo(accountInfo.user.uuid).toSingle().map {
            Log.d(TAG, "account was updated")
            when {
                // Code 0 stores the updated user, code 100 logs out locally, and any other code
                // leaves the state unchanged.
                it.code == 0 -> accountDataManager.onUserUpdated(it.data!![0])
                it.code == 100 -> accountDataManager.logout()
            }
            return@map it
        }
    }

    fun authorize(email: String, password: String): Single<UserResponse> {
        return api.authorize(EmailPass(email, password)).toSingle().flatMap { userResp ->
            when (userResp.code) {
                // Only code 0 stores the authorized user. The payment refresh below runs for every
                // code, and its value is swapped for the original response, so only its errors
                // reach the caller.
                0 -> accountDataManager.authorize(userResp.data!![0])
            }
            refreshActivePaymentUseCase.refresh().map { userResp }
        }
    }

    fun logout(): Single<ResponseBody> {
        // A user must be stored. The uuid is read at call time, not on subscription.
        val uuid = accountDataManager.user!!.uuid
        return api.unauthorize(uuid).toSingle().map {
            // Local logout runs only after the server call succeeds; if the call fails, the local
            // session stays in place.
            accountDataManager.logout()
            return@map it
        }
    }

    fun forceRegisterIfNeed(): Completable {
        // This checks the flag that shortRegister sets on failure.
        return if (accountDataManager.isNeedRegister) {
            Log.d(TAG, "force registering")
            requestStr().flatMap { str ->
                api.shortRegister(str).toSingle().map { response ->
                    when {
                        // Unlike shortRegister, a non-zero code here throws, so the Completable
                        // ends in an error instead of completing.
                        response.code != 0 -> throw IllegalArgumentException("${response.code}:${response.message}")
                        else -> {
                            AnalyticsTracker.instance.logEvent(AnalyticsEvent("AccountShortRegisteredForced"))
                            accountDataManager.onRegistered(response.data!![0])
                        }
                    }
                }
            }.toCompletable()
        } else {
            Log.d(TAG, "not need force register")
            Completable.complete()
        }
    }

    companion object {
        private val TAG = "#MY " + AccountManager::class.java.simpleName
    }
}
