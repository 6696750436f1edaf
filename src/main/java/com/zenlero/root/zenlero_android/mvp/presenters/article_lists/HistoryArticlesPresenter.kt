/*
 * Shows the reading history from the article manager and keeps it current. onCreate subscribes to
 * the manager's event stream and reloads the list whenever a HISTORY_CHANGED event arrives.
 * onDestroy drops that subscription, so the two calls bracket the presenter's life. First load and
 * refresh run the same query, a non-empty history replaces the whole list, and an empty one shows
 * the failure message.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import android.os.Bundle
import android.util.Log
import com.zenlero.root.zenlero_android.managers.ArticleManager
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.views.IArticleListView
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HistoryArticlesPresenter(view: IArticleListView) : ArticlesPresenter(view) {

    companion object {
        val TAG = "#MY " + HistoryArticlesPresenter::class.java.simpleName
    }

    /**
     * Separate from articlesSubscription, so onStop leaves this event subscription running and
     * only onDestroy ends it.
     */
    private var subscription: Subscription? = null

    override fun onCreate(args: Bundle?) {
        super.onCreate(args)
        Log.d(TAG, "subscribed")
        subscription = articleManager.articlesEvents
                .subscribe(object : Subscriber<ArticleManager.NewData<*>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        // An error ends the stream, and unsubscribing marks this subscriber as
                        // finished.
                        unsubscribe()
                    }

                    override fun onNext(t: ArticleManager.NewData<*>) {
                        Log.d(TAG, "type: " + t.type)
                        // Other event types are only logged, so only history changes trigger a
                        // reload.
                        if (t.type == ArticleManager.EventType.HISTORY_CHANGED) {
                            loadHistoryArticles()
                        }
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "unsubscribed")
        subscription?.unsubscribe()
        subscription = null
    }

    override fun refresh() {
        loadHistoryArticles()
    }

    /**
     * Unlike the base class, a click here is neither recorded as viewed nor saved to history.
     */
    override fun onItemClicked(article: Article) {
        //do nothing
    }

    override fun firstLoading() {
        loadHistoryArticles()
    }

    private fun loadHistoryArticles() {
        articleManager.getHistoryArticles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!it.isEmpty())
                        // Calls the view directly instead of going through successLoading, always
                        // replacing the full list.
                        view.renderArticles(it.toMutableList())
                    else
                        notSuccessLoading(true)
                }
    }
}
