/*
 * Presenter for the splash screen that starts loading categories, and on first launch also
 * adverts, from the server. Both methods return at once with the category manager's
 * BehaviorSubject, so the caller sees results only through that subject. The subject is filled
 * either by swapCategories with server data or by initFromDb as a fallback. Requests run on the IO
 * scheduler and their callbacks run on the main thread. Dependencies are injected in the
 * constructor before either method can run.
 */
package com.zenlero.root.zenlero_android.mvp.presenters

import android.util.Log

import ru.pelraro.sporttogether.dagger.components.AppMainGraph
import com.zenlero.root.zenlero_android.managers.ArticleManager
import com.zenlero.root.zenlero_android.managers.CategoryManager
import com.zenlero.root.zenlero_android.models.Category
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.toOldModels
import com.zenlero.root.zenlero_android.net.api.ArticlesApi
import com.zenlero.root.zenlero_android.net.api.CategoriesApi
import com.zenlero.root.zenlero_android.net.response.ArticlesResponse
import com.zenlero.root.zenlero_android.net.response.CategoryResponse

import javax.inject.Inject

import ru.pelraro.sporttogether.mvp.presenters.IPresenter

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class SplashPresenter : IPresenter {

    companion object
    {
        val TAG = "#MY ${SplashPresenter::class.java.simpleName}"
    }

    @Inject
    lateinit var api: CategoriesApi

    @Inject
    lateinit var articleManager: ArticleManager

    @Inject
    lateinit var articlesApi: ArticlesApi

    @Inject
    lateinit var categoryManager: CategoryManager

    init {
        // The lateinit fields must be set here before firstLoading or loadAllCategories uses them.
        AppMainGraph.injector.usePresenterComponent().inject(this)
    }

    /**
     * The subject is returned before the requests finish; a BehaviorSubject replays its latest
     * value, so a caller that subscribes late still receives the data.
     */
    fun firstLoading(): BehaviorSubject<CategoryManager.NewData<*>>
    {
        // Building this observable starts nothing; the request runs only when the zip below is
        // subscribed.
        val adverts = articlesApi.getAdverts()

        // Loads adverts and categories together; emits true only if both succeeded
        Observable.zip(adverts, api.getAll(), { respAdverts: ArticlesResponse, respCategories: CategoryResponse ->
            if (respCategories.code == 0) {
                Log.d(TAG, "swaping categories after load from server");
                categoryManager.swapCategories(respCategories.data!!.map { Category.fromDbForm(it.toDbForm()) })
            }
            else
            {
                // On a non-zero categories code, categories are loaded from the local database, so
                // the splash still receives data.
                Log.e(TAG, "error response message: ${respCategories.message}");
                categoryManager.initFromDb();
            }

            // When adverts fail or come back empty, articleManager keeps its previous adverts.
            if (respAdverts.code == 0 && respAdverts.data != null)
                articleManager.adverts = respAdverts.data!!.toOldModels();

            // Example: adverts code 0 with categories code 3 gives false, even though the
            // categories have already been loaded from the database above.
            return@zip respAdverts.code == 0 && respCategories.code ==0;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Subscriber<Boolean>() {
            override fun onCompleted() {}

            override fun onNext(response: Boolean) {
                Log.i(TAG, "categories loaded");
            }

            override fun onError(e: Throwable) {
                // zip fails if either request errors, so a failed adverts call also discards a
                // good categories response and the categories come from the database.
                Log.e(TAG, e.message, e);
                categoryManager.initFromDb();
            }
        });

        return categoryManager.observable;
    }

    /**
     * This method follows the same category path as firstLoading but leaves adverts untouched.
     */
    fun loadAllCategories(): BehaviorSubject<CategoryManager.NewData<*>>
    {
        api.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<CategoryResponse>() {
                override fun onCompleted() {}

                override fun onNext(response: CategoryResponse) {
                    if (response.code == 0) {
                        Log.d(TAG, "swaping categories after load from server");
                        categoryManager.swapCategories(response.data!!.map { Category.fromDbForm(it.toDbForm()) })
                    }
                    else
                    {
                        Log.e(TAG, "error response message: ${response.message}");
                        categoryManager.initFromDb();
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, " ${e.message}", e);
                    // Network or parsing errors fall back to the database in the same way as a
                    // non-zero code.
                    categoryManager.initFromDb();
                }
            });

        return categoryManager.observable;
    }
}
