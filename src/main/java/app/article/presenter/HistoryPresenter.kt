/*
 * Shows the reading history in the article list and reloads it whenever the article manager
 * reports that the history changed. onCreate subscribes to the manager's event stream. Each
 * HISTORY_CHANGED event, and every call to reload or showLoading, goes through loadHistory.
 * loadHistory cancels any load still running, copies the loaded list into an ArrayList, applies
 * the shared schedulers, converts it with DefaultArticleConverter and hands it to the view.
 * onDestroy cancels both the event subscription and the pending load, so events only arrive
 * between onCreate and onDestroy.
 */
package app.article.presenter

import android.os.Bundle
import android.util.Log
import app.article.list.ArticlesView
import app.article.model.ArticleHistory
import converter.DefaultArticleConverter
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailBaseActivity
import com.zenlero.root.zenlero_android.article.model.Article
import rx.Subscriber
import rx.Subscription

class HistoryPresenter(view: ArticlesView) : ArticlePresenter(view) {

    companion object {
        private val TAG = "#MY " + HistoryPresenter::class.java.simpleName
    }

    private val converter = DefaultArticleConverter

    override val detailType: ArticleDetailBaseActivity.Companion.OpenFrom
        get() = ArticleDetailBaseActivity.Companion.OpenFrom.UNEXPECTED
    override val articleFilter: converter.ArticleConverter
        get() = converter

    /**
     * Left empty, so this presenter marks nothing as read when history articles are shown.
     */
    override fun markArticleRead(article: Article) {
    }

    override fun reload() {
        loadHistory()
    }

    override fun showLoading() {
        loadHistory()
    }

    private var subscription: Subscription? = null

    private var historySubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscription = articleManager.events
            .subscribe(object : Subscriber<ArticleHistory.ArticleEvent>() {
                override fun onError(e: Throwable) {
                    // An error ends the event subscription, so later history changes no longer
                    // trigger a reload.
                    this.unsubscribe()
                }

                override fun onNext(unit: ArticleHistory.ArticleEvent) {
                    this.onEvent(unit)
                }

                override fun onCompleted() {}

                private fun onEvent(data: ArticleHistory.ArticleEvent) {
                    // Events other than HISTORY_CHANGED are ignored.
                    if (data == ArticleHistory.ArticleEvent.HISTORY_CHANGED) {
                        this@HistoryPresenter.loadHistory()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        subscription = null
        historySubscription?.unsubscribe()
        historySubscription = null
    }

    private fun loadHistory() {
        // Cancelling the earlier load first keeps an older, slower result from overwriting a newer
        // one in the view.
        historySubscription?.unsubscribe()
        historySubscription = articleManager.loadHistory()
            .map(ArrayListMapper)
            .compose<ArrayList<Article>>(RxTransformers.applySchedulers())
            .subscribe({ articles -> view.setArticles(articleManager.convertArticles(articles, converter)) },
                { e -> Log.e(TAG, "Failed to load history", e) })
    }

}
