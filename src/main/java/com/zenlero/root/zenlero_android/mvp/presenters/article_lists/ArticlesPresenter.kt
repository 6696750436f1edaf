/*
 * Shared base for the article-list presenters. It gets its article manager and articles API
 * injected at construction and turns loading results into calls on the list view. Subclasses fetch
 * articles their own way and pass them to successLoading or notSuccessLoading. These either
 * replace or append rows, or show the failure message from notSuccessMessage. Opening an article
 * reports the view to the server and then starts the detail screen, while a click records the
 * article as viewed and only then saves it to history. articlesSubscription holds the current list
 * request so that onStop can cancel it.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import android.content.Context
import android.util.Log
import com.zenlero.root.zenlero_android.activities.AbstractArticleDetailActivity
import com.zenlero.root.zenlero_android.article.model.ViewedArticle
import com.zenlero.root.zenlero_android.db.entities.DbArticle
import com.zenlero.root.zenlero_android.managers.ArticleManager
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.views.IArticleListView
import com.zenlero.root.zenlero_android.net.api.ArticlesApi
import com.zenlero.root.zenlero_android.net.response.ArticlesResponse
import javax.inject.Inject
import ru.pelraro.sporttogether.dagger.components.AppMainGraph
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The API's articles in the old model, through their database form (both models convert to and
 * from it).
 */
fun List<com.zenlero.root.zenlero_android.article.model.Article>.toOldModels(): MutableList<Article> =
        mapTo(ArrayList()) { Article(DbArticle(it, 0, 0L)) }

abstract class ArticlesPresenter(protected val view: IArticleListView) : IArticlesPresenter {
    companion object {
        val TAG = "#MY " + ArticlesPresenter::class.java.simpleName
    }

    /**
     * Filled by the injection in init. Both fields are lateinit, so reading either before
     * injection throws.
     */
    @Inject lateinit var articleManager: ArticleManager
    @Inject lateinit var api: ArticlesApi
    /**
     * Subclasses set this to their in-flight list request, and it is cancelled only in onStop.
     */
    protected var articlesSubscription: Subscription? = null

    /**
     * A subclass raises this when a portion request starts and clears it when the request answers
     * or fails, so it shows whether a load is still outstanding.
     */
    var isLoading = false

    override fun isArticleViewed(idArticle: Int): Observable<Boolean> { return articleManager.isArticleViewed(idArticle) }

    /**
     * The base init runs before any subclass initializer, so the injected fields are ready before
     * subclass code uses them.
     */
    init {
        AppMainGraph.injector.usePresenterComponent().inject(this)
    }

    override fun firstLoading() {
        view.showProgressDialog()
    }

    override fun onItemClicked(article: Article) {
        // The history save starts only after addViewedArticle emits. It is not observed on the
        // main thread because nothing reads its result.
        articleManager.addViewedArticle(article.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            articleManager.saveHistoryArticle(article).subscribeOn(Schedulers.io()).subscribe {  }
        }
    }

    /**
     * Fire-and-forget report to the server. The response and any error are only logged, and the
     * subscription is not kept, so onStop does not cancel it.
     */
    fun viewArticle(id: Int) {
        api.openArticle(
                ViewedArticle(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ArticlesResponse>() {
                    override fun onNext(response: ArticlesResponse) {
                        Log.d(TAG, "article was viewed")
                    }

                    override fun onError(e: Throwable) {
                        Log.d(TAG, " " + e.message, e)
                    }

                    override fun onCompleted() {
                    }
                })
    }

    /**
     * For example, a first load of 20 articles replaces the list through renderArticles, while a
     * later load appends its articles through addArticles.
     */
    open fun successLoading(isFirstLoading:Boolean, articles: MutableList<Article>) {
        if (isFirstLoading) {
            view.renderArticles(articles)
        } else {
            view.addArticles(articles)
        }
    }

    /**
     * The flag defaults to false and is not read here. Subclasses can override this to treat a
     * first failure differently.
     */
    open fun notSuccessLoading(isFirstLoading: Boolean = false) {
        view.notSuccessLoading(notSuccessMessage())
    }

    override fun goToDetail(context: Context, articleWithCategory: ArticleWithCategory) {
        // The server report is sent before the screen starts, and the two proceed independently.
        viewArticle(articleWithCategory.article.id)
        AbstractArticleDetailActivity.start(context, articleWithCategory)
    }

    override fun onStop() {
        super.onStop()
        view.hideProgressDialog()
        // This is null until a subclass starts a request, and in RxJava unsubscribing a finished
        // subscription has no effect.
        if (articlesSubscription != null) {
            articlesSubscription?.unsubscribe()
        }
    }

}
