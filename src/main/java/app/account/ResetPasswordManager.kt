package app.account

import app.rx.TokenGenerator
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.net.api.UserApi
import com.zenlero.root.zenlero_android.net.response.UserResponse
import rx.Single

/**
 * Asks the server to e-mail a password-reset link (the "forgot password" screen).
 */
class ResetPasswordManager {

    init {
        App.injector.inject(this)
    }

    lateinit var api: UserApi

    fun requestReset(email: String): Single<UserResponse> {
        // The restore call needs a signed one-time string, so a failed check fails the Single with
        // "code:message" and sends no restore request.
        return api.checkStr().toSingle().flatMap {
            when (it.code) {
                0 -> api.sendRestoreLink(TokenGenerator.makeSignedToken(it.data!![0]), email).toSingle()
                else -> Single.error(IllegalArgumentException("${it.code}:${it.message}"))
            }
        }
    }

    companion object {
        private val TAG = "#MY " + ResetPasswordManager::class.java.simpleName
    }
}
