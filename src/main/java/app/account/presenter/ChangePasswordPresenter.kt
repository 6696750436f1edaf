/*
 * Sends an old and a new password through PasswordResetManager and turns the response code into a
 * SettingsView call. Network errors are handled the same way as unrecognised codes.
 */
package app.account.presenter

import android.util.Log
import app.account.PasswordResetManager
import app.payment.BasePresenter
import app.presenter.SettingsView
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.net.response.UserResponse

class ChangePasswordPresenter(val view: SettingsView) : BasePresenter {

    /**
     * Created directly, not injected, so each presenter owns its own manager.
     */
    private val interactor = PasswordResetManager()

    fun changePassword(oldPassword: String, newPassword: String) {
        val resetCompletable = interactor.resetPassword2(oldPassword, newPassword).compose<UserResponse>(
                RxTransformers.singleSchedulers())
        // Code 0 calls showDetails and code 7 calls clearSelection. Any other code, like a thrown
        // error, falls back to showLoadingState.
        resetCompletable.subscribe({ response ->
            when (response.code) {
                0 -> view.showDetails()
                7 -> view.clearSelection()
                else -> view.showLoadingState()
            }
        }) { throwable -> handleError(throwable) }
    }

    private fun handleError(throwable: Throwable) {
        view.showLoadingState()
        Log.e(TAG, throwable.message, throwable)
    }

    companion object {
        private val TAG = "#MY " + ChangePasswordPresenter::class.java.simpleName
    }

}
