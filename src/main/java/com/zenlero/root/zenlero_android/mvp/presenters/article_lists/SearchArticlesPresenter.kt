/*
 * Runs a one-off article search and passes the outcome to the list view. loadSearched shows the
 * progress dialog and fetches results from api on an IO thread. Results reach the view on the main
 * thread: a response code of 0 renders the articles, while any other code or a thrown error shows
 * notSuccessMessage(). refresh does nothing, and firstLoading only defers to the parent.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import android.util.Log

import com.zenlero.root.zenlero_android.mvp.views.IArticleListView
import com.zenlero.root.zenlero_android.net.response.ArticlesResponse

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchArticlesPresenter(view: IArticleListView) : ArticlesPresenter(view) {

    companion object {
        val TAG = "#MY " + SearchArticlesPresenter::class.java.simpleName
    }

    override fun firstLoading() {
        super.firstLoading()
    }

    /**
     * No request is started when this presenter is asked to refresh.
     */
    override fun refresh() {}


    fun loadSearched(partName: String) {
        // Every path through the subscriber clears the loading state with isLoading = false,
        // whether the request succeeds, fails or returns an error code.
        view.showProgressDialog()
        // The request runs on the io scheduler and hands results back to the main thread before
        // any view method is called.
        api.getSearched(partName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ArticlesResponse>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        isLoading = false

                        Log.d(TAG, " " + e.message, e)
                        view.notSuccessLoading(notSuccessMessage())
                    }

                    override fun onNext(response: ArticlesResponse) {
                        isLoading = false
                        Log.d(TAG, "response render with code: " + response.code)
                        if (response.code == 0) {
                            // A null data payload is rendered as an empty list.
                            view.renderArticles(response.data?.toOldModels() ?: ArrayList())
                        } else {
                            Log.e(TAG, "response error message: " + response.message)
                            view.notSuccessLoading(notSuccessMessage())
                        }
                    }

                })
    }
}
