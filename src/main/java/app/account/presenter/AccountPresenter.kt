/*
 * Drives an AccountView from an injected AccountManager: each user action builds an Rx call on the
 * interactor, moves the work off the main thread, and turns the result into view calls. Failures
 * are logged, and most of them also call hideProgress2. forceRegister chains into fetchUser, and
 * fetchUser hands its result to UserFetchCallback. onCreate subscribes to account and favorites
 * event streams and keeps both subscriptions, which onDestroy releases. The interactor is injected
 * in init, so it is set before any other member runs.
 */
package app.account.presenter

import android.os.Bundle
import android.util.Log
import app.account.AccountManager
import account2.AccountManager as AccountDataManager
import app.article.model.FavoritesSyncManager as FavoriteSyncManager
import app.payment.BasePresenter
import app.presenter.AccountView
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.net.response.UserResponse
import okhttp3.ResponseBody
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AccountPresenter(val view: AccountView) : BasePresenter {

    /**
     * Assigned by App.injector.inject in init; reading it before injection would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: AccountManager

    /**
     * Long-lived event subscriptions: created in onCreate and cancelled in onDestroy. The one-shot
     * calls below are not stored here.
     */
    private var loginSubscription: Subscription? = null
    private var syncSubscription: Subscription? = null

    /**
     * These getters read the interactor on every access, so they reflect its current state rather
     * than a cached copy.
     */
    val user: User?
        get() = interactor.getCurrentUser()

    val isSyncEnabled: Boolean
        get() = interactor.isSyncEnabled()

    val status: Int
        get() = interactor.getCounterValue()

    val timestamp: Long
        get() = interactor.accountDataManager.elapsedServerTime

    init {
        App.injector.inject(this)
    }

    /**
     * Runs the registration on the io scheduler and reports back on the main thread; once it
     * completes, the user profile is loaded.
     */
    fun forceRegister() {
        val forceRegisterCompletable = interactor.forceRegisterIfNeed().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        forceRegisterCompletable.subscribe({ fetchUser() }) { throwable ->
            Log.e(TAG, "unsuccessful force registered " + throwable.message, throwable)
            view.hideProgress2()
        }
    }

    private fun fetchUser() {
        // Goes through the shared single-scheduler transformer, unlike forceRegister, which sets
        // its schedulers inline.
        val fetchCompletable = interactor.loadAccountInfo().compose<UserResponse>(RxTransformers.singleSchedulers())
        // UserFetchCallback maps the response code to showProfile, showAccount(null) or
        // hideProgress2.
        fetchCompletable.subscribe(UserFetchCallback(this),
                { throwable ->
                    Log.e(TAG, throwable.message, throwable)
                    view.hideProgress2()
                })
    }

    fun logout() {
        val syncCompletable = interactor.logout().compose<ResponseBody>(RxTransformers.singleSchedulers())
        // On success the view is emptied; on error the failure is only logged and the view is left
        // as it is.
        syncCompletable.subscribe({ view.showEmpty() }) { throwable -> Log.e(TAG, throwable.message, throwable) }
    }

    fun restorePurchase(token: String, productId: String) {
        val refreshCompletable = interactor.refreshSubscription(token, productId)
                                       .subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
        // Reads user again after the refresh, so the view shows the account as it stands once the
        // refresh has finished.
        refreshCompletable.subscribe({
            view.showAccount(user)
            view.showMessage("Подписка успешно восстановлена!")
        }) { throwable ->
            Log.e(TAG, throwable.message, throwable)
            view.hideProgress2()
        }
    }

    fun setSyncEnabled(enabled: Boolean) {
        interactor.setSyncEnabled(enabled)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops any earlier listener, so a repeated onCreate does not leave two subscriptions
        // delivering the same events.
        if (loginSubscription != null) {
            loginSubscription!!.unsubscribe()
        }
        loginSubscription = interactor.accountDataManager.events.observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event.type) {
                        // Only REGISTERED events are handled, and their payload is cast to User;
                        // every other event type is ignored.
                        AccountDataManager.Companion.EventType.REGISTERED -> view.showAccount(event.data as User)
                        else -> {}
                    }
                }
        // Same guard as above, written with a safe call.
        syncSubscription?.unsubscribe()
        syncSubscription = interactor.favoritesManager.events
                .compose(RxTransformers.observableSchedulers<FavoriteSyncManager.Event>())
                .subscribe({ favoriteEvent ->
                    when (favoriteEvent.type) {
                        // Only SYNCED favorites events reach the view, and they call
                        // showProgress2.
                        FavoriteSyncManager.FavoriteEventType.SYNCED -> view.showProgress2()
                        else -> {}
                    }
                }) { throwable -> Log.e(TAG, throwable.message, throwable) }
    }

    /**
     * Nulls the fields after unsubscribing, so a later onCreate starts with no stale
     * subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loginSubscription != null) {
            loginSubscription!!.unsubscribe()
            loginSubscription = null
        }
        if (syncSubscription != null) {
            syncSubscription!!.unsubscribe()
            syncSubscription = null
        }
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
    }

    override fun onStop() {
        super.onStop()
    }

    fun login(email: String, password: String) {
        val authorizeCompletable = interactor.authorize(email, password).compose<UserResponse>(RxTransformers.singleSchedulers())
        // Code 0 shows the first element of data, so the response must carry a non-null, non-empty
        // list. Code 2 calls onRetry. Any other code is logged as "code:message" and hides
        // progress.
        authorizeCompletable.subscribe({ response ->
            when (response.code) {
                0 -> view.showUser(response.data!![0])
                2 -> view.onRetry()
                else -> {
                    Log.e(TAG, response.code.toString() + ":" + response.message)
                    view.hideProgress2()
                }
            }
        }) { throwable ->
            Log.e(TAG, throwable.message, throwable)
            view.hideProgress2()
        }
    }

    companion object {
        /**
         * Public so other classes can log under the same tag; the "#MY " prefix matches the other
         * presenters' tags.
         */
        val TAG = "#MY " + AccountPresenter::class.java.simpleName
    }

}
