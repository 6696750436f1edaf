/*
 * Base presenter for article lists. It injects its collaborators on construction, converts raw
 * articles with a converter each subclass supplies, and sends the result to the view: a refresh
 * replaces the list and any other load appends to it. It also records viewed and opened state.
 * Network and history calls go through RxTransformers schedulers. onDestroy clears only what was
 * added to subscriptions, and the calls made in markArticleRead and markOpened are not added to
 * it.
 */
package app.article.presenter

import android.content.Context
import android.os.Bundle
import android.util.Log
import account2.AccountManager
import app.author.AuthorRepository
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailBaseActivity
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailBaseActivity.Companion.OpenFrom
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory
import com.zenlero.root.zenlero_android.article.model.ViewedArticle
import com.zenlero.root.zenlero_android.net.api.ArticlesApi
import converter.ArticleConverter
import javax.inject.Inject
import app.article.model.ArticleHistory
import rx.Observable
import rx.subjects.PublishSubject
import app.payment.BasePresenter
import rx.subscriptions.CompositeSubscription
import share.ShareManager
import app.article.list.ArticlesView
import app.rx.RxTransformers

abstract class ArticlePresenter(protected open val view: ArticlesView) : BasePresenter {

    companion object {
        /**
         * Log tag: "#MY " followed by the simple class name.
         */
        private val TAG = "#MY " + ArticlePresenter::class.java.simpleName
    }

    /**
     * CompositeSubscription.clear() unsubscribes every member but keeps the composite open, so
     * calls that add to it after onDestroy still run.
     */
    protected val subscriptions = CompositeSubscription()

    @Inject
    internal lateinit var articleManager: ArticleHistory

    @Inject
    internal lateinit var api: ArticlesApi

    @Inject
    internal lateinit var authorInteractor: AuthorRepository

    @Inject
    internal lateinit var accountDataManager: AccountManager

    @Inject
    internal lateinit var sessionManager: ShareManager

    var attached = false

    /**
     * Message shown when a list could not be loaded.
     */
    protected val screenName = "Не удалось соединиться с сервером"

    /**
     * Loads the list again from the start (pull-to-refresh, retry).
     */
    open fun reload() {
        // The base version only shows progress; a subclass that fetches data must override this or
        // showLoading.
        showLoading()
    }

    fun isViewed(id: Int): Observable<Boolean> {
        return articleManager.viewedState(id)
    }

    fun settingChanges(): PublishSubject<ArticleHistory.ArticleEvent> {
        return articleManager.events
    }

    init {
        // Fills the @Inject fields; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        App.injector.inject(this)
    }

    open fun showArticles(isRefresh: Boolean, articles: List<Article>) {
        // Conversion depends on the subclass's articleFilter; for example, isRefresh true swaps
        // the whole list, and false adds a further page below it.
        val list = articleManager.convertArticles(articles, articleFilter)
        if (isRefresh) {
            view.setArticles(list)
        } else {
            view.addArticles(list)
        }
    }

    open fun refreshArticles(isRefresh: Boolean) {
        // The base version ignores isRefresh and always shows the error text.
        view.showError(screenName)
    }

    open fun markArticleRead(article: Article) {
        // The history toggle is nested inside the markViewed callback, so it starts only after
        // markViewed emits.
        articleManager.markViewed(article.id)
                .compose(RxTransformers.applySchedulers())
                .subscribe {
                    articleManager.toggleHistoryArticle(article)
                            .compose(RxTransformers.applySchedulers())
                            .subscribe { }
                }
    }

    open fun showLoading() {
        view.showProgress()
    }

    open fun openArticle2(context: Context, articleWithCategory: ArticleWithCategory) {
        // markOpened is asynchronous and not awaited, so the detail screen opens at once;
        // detailType tells that screen which list opened it.
        markOpened(articleWithCategory.article.id)
        ArticleDetailBaseActivity.launch(context, articleWithCategory, detailType)
    }

    abstract val articleFilter: ArticleConverter
    abstract val detailType: OpenFrom

    fun markOpened(id: Int) {
        // A failed report is only logged; success is ignored.
        api.openArticle(ViewedArticle(id))
                .compose(RxTransformers.applySchedulers())
                .subscribe({}, { throwable -> logError(throwable) })
    }

    override fun onStop() {
        super.onStop()
        // Hides any spinner still showing when the screen stops.
        view.hideProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.clear()
    }

    private fun logError(throwable: Throwable) {
        // The message is prefixed with a space and logged with the full stack trace.
        Log.e(TAG, " " + throwable.message, throwable)
    }
}
