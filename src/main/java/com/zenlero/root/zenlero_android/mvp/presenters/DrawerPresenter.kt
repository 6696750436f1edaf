package com.zenlero.root.zenlero_android.mvp.presenters

import android.util.Log

import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.managers.CategoryManager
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
        // Fills the lateinit fields; using api or categoryManager before this throws.
        App.injector.usePresenterComponent().inject(this)
    }

    fun checkPreload()
    {
        // Reads only what the manager already holds; no request is made.
        if (!categoryManager.isCategoriesLoaded())
            view.noNetwork();
        else
            view.syncedWithNetwork();
    }

    fun retryPreloading()
    {
        // Request on the io pool, callbacks on the main thread, so onNext and onError may touch
        // the view.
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
                        // Any code other than 0 is handled like a network failure.
                        if (response.code == 0)
                        {
                            categoryManager.swapCategories(response.data!!)
                            view.syncedWithNetwork();
                        }
                        else {
                            Log.e(SplashPresenter.TAG, " ${response.message}");
                            // A null message becomes "_".
                            categoryManager.notSuccessGet(response.message ?: "_");
                            view.noNetwork();
                        }
                    }

                    override fun onError(e: Throwable)
                    {
                        Log.e(TAG, " ${e.message}", e);
                        categoryManager.notSuccessGet(e.message?:"_");
                        view.noNetwork();
                    }
                });
    }
}
