/*
 * Registers an email and password account. It fetches a server string, signs it with
 * TokenGenerator, and sends the credentials with that token and the stored uuid, if there is one.
 */
package app.account

import account2.AccountManager as AccountDataManager
import android.accounts.NetworkErrorException
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.rx.TokenGenerator
import com.zenlero.root.zenlero_android.account.model.EmailPass
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.net.api.UserApi
import com.zenlero.root.zenlero_android.net.response.UserResponse
import rx.Single

class EmailRegistrar {

    init {
        // Injection runs during construction, so api and accountDataManager are set before any
        // method can be called.
        App.injector.inject(this)
    }

    lateinit var api: UserApi
    lateinit var accountDataManager: AccountDataManager
    fun registerWithEmail2(email: String, password: String): Single<UserResponse> {
        return api.checkStr().toSingle().flatMap {
            when (it.code) {
                0 -> {
                    val str = it.data!![0]
                    val user = accountDataManager.user
                    // This is null when no user is stored, and it is passed to registerByEmail as
                    // it is.
                    val uuid = user?.uuid
                    return@flatMap api.registerByEmail(EmailPass(email, password), TokenGenerator.makeSignedToken(str), uuid).toSingle().map { it1 ->
                        when (it1.code) {
                            // Only code 0 logs the event and stores the user; other codes are
                            // returned to the caller.
                            0 -> {
                                AnalyticsTracker.instance.logEvent(AnalyticsEvent("AccountRegistered"))
                                accountDataManager.onRegistered(it1.data!![0])
                            }
                        }
                        return@map it1
                    }
                }
                else -> return@flatMap Single.error(NetworkErrorException(it.message.orEmpty()))
            }
        }
    }

    companion object {
        private val TAG = "#MY " + EmailRegistrar::class.java.simpleName
    }
}
