/*
 * Presenter for the navigation drawer that tells its view whether category data is available and
 * can fetch the categories again on request. Its constructor injects the categories API and the
 * category manager, so both are set before any method runs. checkPreload only reads the manager's
 * loaded flag. retryPreloading fetches on an IO thread, stores the result in the manager and calls
 * the view's noNetwork or syncedWithNetwork on the main thread.
 */
package com.zenlero.root.zenlero_android.mvp.presenters

import android.util.Log

import app.billing.BillingHelper
import app.billing.create as createBilling
import com.zenlero.root.zenlero_android.app.App

import ru.pelraro.sporttogether.dagger.components.AppMainGraph
import com.zenlero.root.zenlero_android.managers.CategoryManager
import com.zenlero.root.zenlero_android.models.Category
import com.zenlero.root.zenlero_android.mvp.views.IDrawerView
import com.zenlero.root.zenlero_android.net.api.CategoriesApi
import com.zenlero.root.zenlero_android.net.response.CategoryResponse

import javax.inject.Inject

import ru.pelraro.sporttogether.mvp.presenters.IPresenter

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DrawerPresenter(val view: IDrawerView) : IPresenter {

    companion object
    {
        val TAG = "#MY ${DrawerPresenter::class.java.simpleName}"
    }

    @Inject
    lateinit var api: CategoriesApi

    @Inject
    lateinit var categoryManager: CategoryManager


    init {
        // Injection runs in the constructor because api and categoryManager are lateinit, and
        // reading them before injection throws.
        AppMainGraph.injector.usePresenterComponent().inject(this)
    }

    /**
     * The Play billing object the drawer's checkout starts on (Checkout.forActivity).
     */
    fun getBilling(): BillingHelper = createBilling(App.context)

    /**
     * No network call happens here; the view shows noNetwork until the manager reports categories
     * as loaded.
     */
    fun checkPreload()
    {
        if (!categoryManager.isCategoriesLoaded())
            view.noNetwork();
        else
            view.syncedWithNetwork();
    }

    fun retryPreloading()
    {
        // The request runs on the IO scheduler, and the callbacks run on the main thread so that
        // the view methods touch the UI thread.
        api.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<CategoryResponse>()
                {
                    override fun onCompleted()
                    {
                    }

                    override fun onNext(response: CategoryResponse)
                    {
                        // Code 0 means success; any other code is handled like a failed request.
                        if (response.code == 0)
                        {
                            // Each item goes through toDbForm and Category.fromDbForm before the
                            // manager swaps in the whole list; data!! requires a success response
                            // to carry a list.
                            categoryManager.swapCategories(response.data!!.map { Category.fromDbForm(it.toDbForm()) })
                            view.syncedWithNetwork();
                        }
                        else {
                            Log.e(SplashPresenter.TAG, " ${response.message}");
                            // When the message is null, "_" is passed instead.
                            categoryManager.notSuccessGet(response.message ?: "_");
                            view.noNetwork();
                        }
                    }

                    override fun onError(e: Throwable)
                    {
                        // Any Throwable from the request chain ends in the same manager and view
                        // calls as a non-zero code.
                        Log.e(TAG, " ${e.message}", e);
                        categoryManager.notSuccessGet(e.message?:"_");
                        view.noNetwork();
                    }
                });
    }
}
