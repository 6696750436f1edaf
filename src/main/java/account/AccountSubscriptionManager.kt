/*
 * Keeps the stored account in step with the server: it registers the account when the account
 * manager says registration is needed, and renews an inactive subscription through a purchase
 * call. Both flows first fetch a check string from the user API and pass it through
 * TokenGenerator.makeSignedToken. The result goes with the real request, so each flow makes two
 * requests in sequence. A reply with a nonzero code is only logged, and the Completable still
 * completes. A failed check-string fetch or a thrown exception ends it with an error. Dependencies
 * are injected when the object is constructed.
 */
package account

import account2.AccountManager
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.util.Log
import app.rx.TokenGenerator
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.model.ReqSubscription
import com.zenlero.root.zenlero_android.net.api.UserApi
import com.zenlero.root.zenlero_android.net.response.UserResponse
import config.ConfigDataManager
import rx.Completable
import rx.Single
import javax.inject.Inject

class AccountSubscriptionManager {
    @Inject
    lateinit var accountDataManager: AccountManager
    @Inject
    lateinit var userApi: UserApi
    @Inject
    lateinit var eventRepository: ConfigDataManager

    init {
        App.injector.inject(this)
    }

    /**
     * isNeedRegister is read when this method is called, not at subscription. When no registration
     * is needed, the Completable returned is already complete.
     */
    fun forceRegisterIfNeed(): Completable {
        if (accountDataManager.isNeedRegister) {
            Log.d(TAG, "force registering")
            return fetchCheckString().flatMap { checkStr ->
                userApi.shortRegister(checkStr).toSingle().map { reg: UserResponse ->
                    if (reg.code == 0) {
                        AnalyticsTracker.instance.logEvent(AnalyticsEvent("AccountShortRegisteredForced"))
                        // Only the first element of data is stored. A null or empty list throws
                        // inside map, and that fails the Completable.
                        accountDataManager.onRegistered(reg.data!![0])
                    } else {
                        AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrForceRegistrationFailed")
                                .putInt("code", reg.code)
                                .putString("message", reg.message)
                        )
                    }
                }
            }.toCompletable()
        }
        return Completable.complete()
    }

    private fun fetchCheckString(): Single<String> {
        return userApi.checkStr().toSingle().map { r ->
            if (r.code != 0) {
                // The message has the form code:message, so code 5 with message "bad" gives
                // "5:bad". Throwing inside map makes the Single fail, so the request that depends
                // on it is never sent.
                throw IllegalArgumentException("${r.code}:${r.message}")
            }
            val checkStr = r.data!![0]
            TokenGenerator.makeSignedToken(checkStr)
        }
    }

    fun refreshSubscription(reqSubscription: ReqSubscription?): Completable {
        val user = accountDataManager.user
        // With no user or no request, nothing goes to the network and the result completes at
        // once.
        return if (user != null && reqSubscription != null) {
            val from =
                if (!accountDataManager.isSubscriptionActive) {
                    Log.d(TAG, "subscription refresing in feed")
                    AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscriptionRefreshingInLent"))
                    fetchCheckString().flatMap { checkStr ->
                        userApi.purchase(checkStr, user.uuid, reqSubscription).toSingle().map { u ->
                            if (u.code != 0) {
                                // Check response code
                                Log.e(TAG, "not refreshed, error: ${u.code}:${u.message}")
                                AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorRefreshSubscription")
                                        .putInt("code", u.code)
                                        .putString("message", u.message)
                                )
                            } else {
                                accountDataManager.onPurchased(u.data!![0])
                                Log.d(TAG, "subscription was refreshed successfully")
                            }
                            // return the response
                            u
                        }
                    }
                } else {
                    Log.d(TAG, "subscription refreshing not needed (subscribed)")
                    // This value only gives both branches a Single to convert to a Completable; it
                    // is then discarded.
                    Single.just("")
                }
            from.toCompletable()
        }
        else {
            Log.d(TAG, "subscription refreshing not needed")
            Completable.complete()
        }
    }

    companion object {
        private val TAG:String = "#MY ${AccountSubscriptionManager::class.java.simpleName}"
    }
}
