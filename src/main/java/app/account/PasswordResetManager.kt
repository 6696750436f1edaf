/*
 * Changes the stored user's password through the user API and refreshes the local user when the
 * change succeeds. Dependencies are injected during construction.
 */
package app.account

import account2.AccountManager as AccountDataManager
import com.zenlero.root.zenlero_android.account.model.OldNewPass
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.net.api.UserApi
import com.zenlero.root.zenlero_android.net.response.UserResponse
import rx.Single

class PasswordResetManager {

    init {
        App.injector.inject(this)
    }

    lateinit var api: UserApi
    lateinit var accountDataManager: AccountDataManager
    fun resetPassword2(oldPassword: String, newPassword: String): Single<UserResponse> {
        val user = accountDataManager.user
        // The uuid is read when resetPassword2 is called, not when the Single is subscribed.
        val uuid = user?.uuid
        return when { uuid != null -> api.resetPassword(OldNewPass(oldPassword, newPassword), uuid).toSingle().map {
                when (it.code) {
                    0 -> {
                        // Only code 0 refreshes the local user, but the response is returned for
                        // every code.
                        accountDataManager.refreshUser(it.data!![0])
                        return@map it
                    }
                    else -> return@map it
                }
            }
            else -> return Single.error(IllegalStateException("reset password without uuid"))
        }
    }

    companion object {
        private val TAG = "#MY " + PasswordResetManager::class.java.simpleName
    }
}
