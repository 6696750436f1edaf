/*
 * Pages articles from the API for lists that load more on demand. loadArticlesPortion requests
 * either all articles or, when checkedCategory is set, only that category's articles. It keeps the
 * request in articlesSubscription and holds isLoading true until an answer or error arrives. A
 * response with code 0 has its data converted to the old model and passed to successLoading with
 * the first flag, so the first page replaces the list and later pages append. Any other code, or
 * an error, goes to notSuccessLoading. Each subclass decides through loadNewPortion how the next
 * portion is asked for.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import android.util.Log
import com.zenlero.root.zenlero_android.mvp.views.IArticleListView
import com.zenlero.root.zenlero_android.net.response.ArticlesResponse
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class AutoloadArticlesPresenter(view: IArticleListView) : ArticlesPresenter(view) {
    companion object {
        val TAG = "#MY " + AutoloadArticlesPresenter::class.java.simpleName
    }
    /**
     * Null means no category filter. Any id switches later requests to the category endpoint,
     * which takes no video option.
     */
    var checkedCategory: Int? = null

    /**
     * Shorthand that requests articles without video.
     */
    fun loadArticlesPortion(startWith: Int, count: Int, first: Boolean) {
        this.loadArticlesPortion(startWith, count, false, first)
    }

    fun loadArticlesPortion(startWith: Int, count: Int, withVideo: Boolean, first: Boolean) {
        Log.i(TAG, "load articles portion: $startWith, $count idCategory = $checkedCategory")
        // Every onNext and onError below clears this, so it stays true only while the request is
        // pending.
        isLoading = true
        if (checkedCategory == null) {
            // The request runs on the io scheduler and is delivered on the main thread, so the
            // view calls happen on the UI thread.
            articlesSubscription = api
                    .getArticlesPortion(startWith, count, withVideo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<ArticlesResponse>() {

                        override fun onNext(response: ArticlesResponse) {
                            isLoading = false
                            Log.d(TAG, "response with code: " + response.code)
                            // Code 0 is the only success value. For example, with first set to
                            // false the returned articles are appended after the ones already
                            // shown.
                            if (response.code == 0) {
                                successLoading(first, response.data!!.toOldModels())
                            } else {
                                notSuccessLoading(first)
                            }
                        }

                        override fun onError(e: Throwable) {
                            isLoading = false
                            Log.d(TAG, " " + e.message, e)
                            notSuccessLoading(first)
                        }


                        override fun onCompleted() {
                        }
                    })
        } else {
            // withVideo is not passed on this branch. checkedCategory is read once, when the
            // request is built, so changing it later does not affect this request.
            articlesSubscription = api
                    .getArticlesOfCategoryPortion(startWith, count, this.checkedCategory!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<ArticlesResponse>() {

                        override fun onNext(response: ArticlesResponse) {
                            isLoading = false
                            Log.d(TAG, "response with code: " + response.code)
                            if (response.code == 0) {
                                successLoading(first, response.data!!.toOldModels())
                            } else {
                                // Only the category branch logs the server's message before
                                // reporting the failure.
                                Log.e(TAG, "response error msg: " + response.message!!)
                                notSuccessLoading(first)
                            }
                        }

                        override fun onError(e: Throwable) {
                            isLoading = false
                            Log.d(TAG, " " + e.message, e)
                            notSuccessLoading(first)
                        }


                        override fun onCompleted() {
                        }
                    })
        }
    }

    /**
     * Each subclass decides how a follow-up portion is requested from these two values.
     */
    abstract fun loadNewPortion(startWith: Int, count: Int)
}
