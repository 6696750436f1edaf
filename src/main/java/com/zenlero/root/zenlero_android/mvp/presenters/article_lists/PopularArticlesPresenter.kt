/*
 * Fetches popular articles from the api and renders them straight onto the view, with no paging.
 * The first load chooses between the unfiltered list of 50 items and a last-days list of 30 items,
 * depending on checkedPosition. Refresh always requests the unfiltered list. Both requests
 * subscribe on an io thread and deliver on the main thread, keep the subscription in
 * articlesSubscription, and treat a non-zero response code as a failure.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import android.util.Log

import com.zenlero.root.zenlero_android.mvp.views.IArticleListView
import com.zenlero.root.zenlero_android.net.response.ArticlesResponse
import com.zenlero.root.zenlero_android.other.design.PopularFiltersView

import java.util.ArrayList

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PopularArticlesPresenter(view: IArticleListView) : ArticlesPresenter(view) {
    /**
     * Starts at -1. firstLoading compares it with NOT_CHECKED.i and turns any other value into a
     * day count through getDaysByPosition.
     */
    var checkedPosition = -1

    override fun firstLoading() {
        super.firstLoading()
        if (checkedPosition != PopularFiltersView.Companion.FilterPosition.NOT_CHECKED.i) {
            loadPopularLastDays(PopularFiltersView.getDaysByPosition(checkedPosition))
        } else {
            loadPopular()
        }
    }

    override fun refresh() {
        loadPopular()
    }

    fun loadPopular() {
        isLoading = true
        articlesSubscription = api.getPopular(50)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ArticlesResponse>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    isLoading = false
                    Log.d(TAG, " " + e.message, e)
                    // Both onError and a non-zero code clear isLoading and end with the view's
                    // notSuccessLoading, using the same message.
                    view.notSuccessLoading(notSuccessMessage())
                }

                override fun onNext(response: ArticlesResponse) {
                    isLoading = false
                    Log.d(TAG, "response render with code: " + response.code)
                    if (response.code == 0) {
                        // A missing data payload renders an empty list instead of failing.
                        view.renderArticles(response.data?.toOldModels() ?: ArrayList())
                    } else {
                        Log.e(
                            RecommendationPresenter.TAG,
                            "response error message: " + response.message
                        )
                        view.notSuccessLoading(notSuccessMessage())
                    }
                }
            })
    }

    fun loadPopularLastDays(lastDays: Int) {
        // Repeats the parent's first-load step, so a direct call gets the same setup that
        // firstLoading provides.
        super.firstLoading()
        articlesSubscription = api.getPopular(30, lastDays)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ArticlesResponse>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    isLoading = false
                    Log.d(TAG, " " + e.message, e)
                    view.notSuccessLoading(notSuccessMessage())
                }

                override fun onNext(response: ArticlesResponse) {
                    isLoading = false
                    if (response.code == 0) {
                        view.renderArticles(response.data?.toOldModels() ?: ArrayList())
                    } else {
                        Log.e(TAG, "response error message: " + response.message)
                        view.notSuccessLoading(notSuccessMessage())
                    }
                }
            })
    }

    companion object {
        val TAG = "#MY " + PopularArticlesPresenter::class.java.simpleName
    }
}
