/*
 * Registers an email and password through EmailRegistrar and turns the response code into a
 * ContentView call. Errors end in showError.
 */
package app.account.presenter

import android.util.Log
import app.account.EmailRegistrar
import app.payment.BasePresenter
import app.presenter.ContentView
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.net.response.UserResponse

class RegisterPresenter(val view: ContentView) : BasePresenter {

    /**
     * Constructed directly, so each presenter gets its own registrar instance.
     */
    private val interactor = EmailRegistrar()

    fun register(email: String, password: String) {
        val registerCompletable = interactor.registerWithEmail2(email, password).compose<UserResponse>(RxTransformers.singleSchedulers())
        // Code 0 calls refresh, 7 calls loadMore and 8 calls showContent; any other code, like a
        // failure, calls showError.
        registerCompletable.subscribe({ response ->
            when (response.code) {
                0 -> view.refresh()
                7 -> view.loadMore()
                8 -> view.showContent()
                else -> view.showError()
            }
        }) { throwable -> handleError(throwable) }
    }

    private fun handleError(throwable: Throwable) {
        view.showError()
        Log.e(TAG, throwable.message, throwable)
    }

    companion object {
        private val TAG = "#MY " + RegisterPresenter::class.java.simpleName
    }

}
