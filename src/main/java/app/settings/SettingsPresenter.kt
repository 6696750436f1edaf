/*
 * Backs the settings screen: it pushes account changes to the view while started and runs logout
 * on request. Dependencies are field-injected in init, so they are ready once the constructor
 * returns. Between onStart and onStop it holds one subscription to accountSubject, which maps each
 * account to its user, or to null, for view.showUser. Logout keeps its own subscription, which is
 * released in onDestroy. currentTime exposes the account data manager's server-based elapsed time
 * for the view's subscription countdown.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import app.payment.BasePresenter
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.app.App
import account2.AccountManager as AccountDataManager
import app.account.AccountManager as AccountInteractor
import javax.inject.Inject
import okhttp3.ResponseBody
import rx.Subscription
import share.ShareManager

class SettingsPresenter(private val view: SettingsView) : BasePresenter {

    companion object {
        private val TAG = "#MY " + SettingsPresenter::class.java.simpleName
    }

    @Inject
    lateinit var shareManager: ShareManager

    @Inject
    lateinit var accountDataManager: AccountDataManager

    @Inject
    lateinit var accountInteractor: AccountInteractor

    private var accountSubscription: Subscription? = null

    private var logoutSubscription: Subscription? = null

    init {
        App.injector.inject(this)
    }

    val currentTime: Long
        get() = accountDataManager.elapsedServerTime

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops a logout still in flight so its callbacks no longer reach the view.
        if (logoutSubscription != null) {
            logoutSubscription!!.unsubscribe()
        }

        logoutSubscription = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Dropping any previous subscription first keeps repeated onStart calls from leaving two
        // subscriptions that both drive showUser.
        if (accountSubscription != null) {
            accountSubscription!!.unsubscribe()
        }

        accountSubscription = accountDataManager.accountSubject
                .compose(RxTransformers.observableTransformer())
                .subscribe { account -> view.showUser(if (account == null) null else account!!.user) }
    }

    override fun onStop() {
        super.onStop()

        if (accountSubscription != null) {
            accountSubscription!!.unsubscribe()
        }

        accountSubscription = null
    }

    fun logout() {
      // The response body is ignored on success; any error is shown as a fixed connection message
      // rather than its own text.
      logoutSubscription=accountInteractor.logout()
              .compose(RxTransformers.singleTransformer())
              .subscribe({ _: ResponseBody -> }, { e -> view.showError("Не удалось соединиться с сервером") })
    }

    fun share(context: Context, tag: String) {
        shareManager.share(context, tag)
    }

}
