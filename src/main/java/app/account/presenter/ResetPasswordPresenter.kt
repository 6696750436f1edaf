/*
 * Requests a password reset for an email through ResetPasswordManager and switches the CartView on
 * the outcome. Only code 0 hides the cart.
 */
package app.account.presenter

import android.util.Log
import app.account.ResetPasswordManager
import app.payment.BasePresenter
import app.presenter.CartView
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.net.response.UserResponse

class ResetPasswordPresenter(val view: CartView) : BasePresenter {

    private val interactor = ResetPasswordManager()

    fun requestReset(email: String) {
        val requestCompletable = interactor.requestReset(email).compose<UserResponse>(RxTransformers.singleSchedulers())
        // Any non-zero code calls showCart, the same as a thrown error in handleError.
        requestCompletable.subscribe({ response ->
            when (response.code) {
                0 -> view.hideCart()
                else -> view.showCart()
            }
        }) { throwable -> handleError(throwable) }
    }

    private fun handleError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
        view.showCart()
    }

    companion object {
        private val TAG = "#MY " + ResetPasswordPresenter::class.java.simpleName
    }

}
