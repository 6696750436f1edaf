/*
 * Shows recommended articles five at a time and keeps further recommendations queued in a buffer
 * for quick refreshes. showLoading asks the API for 15 recommendations. These are based on the
 * article passed to setArticle when there is one. The first five fill the visible deque and the
 * rest go into the buffer. reload serves the next five from the buffer when it holds at least
 * five, and otherwise fetches again. After the buffer is used, fillBuffer requests five more, and
 * opening an article swaps it in the visible list for an unseen buffered one before launching the
 * detail screen.
 */
package app.article.presenter

import android.content.Context
import android.os.Handler
import android.util.Log
import app.article.list.ArticlesView
import converter.DefaultArticleConverter
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailBaseActivity
import com.zenlero.root.zenlero_android.article.model.Article
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory
import com.zenlero.root.zenlero_android.net.response.ArticlesResponse
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue

class RecommendationPresenter(view: ArticlesView) : ArticlePresenter(view) {

    private var subscription: Subscription? = null

    private var article: Article? = null
    private var loading = false
    /**
     * Recommendations fetched but not yet shown: responses append to the tail, and loadFromBuffer
     * and openArticle2 take from the head.
     */
    private val buffer = LinkedBlockingQueue<Article>()
    /**
     * The articles currently handed to the view, in display order; replacements from openArticle2
     * go to the front.
     */
    private val visibleArticles = LinkedBlockingDeque<Article>()
    private val converter = DefaultArticleConverter

    fun getVisibleArticles() = visibleArticles

    override val articleFilter: converter.ArticleConverter
        get() = converter
    override val detailType: ArticleDetailBaseActivity.Companion.OpenFrom
        get() = ArticleDetailBaseActivity.Companion.OpenFrom.RECOMMENDATION
    fun getBuffer() = buffer

    fun setArticle(article: Article?) {
        this.article = article
    }

    override fun reload() {
        // Five is the page size. With 8 buffered, the next page comes from memory and 3 remain;
        // with 4 buffered, a new request is made instead.
        if (buffer.size >= 5) {
            loadFromBuffer()
        } else {
            showLoading()
        }
    }

    private fun loadFromBuffer() {
        // loadFromBuffer is only called from reload after the size check, so each of the five
        // polls takes one buffered article.
        visibleArticles.clear()
        for (i in 0 until 5) {
            visibleArticles.add(buffer.poll())
        }
        Log.d(TAG, "articles loaded from buffer = " + buffer.size)
        view.setArticles(articleManager.convertArticles(visibleArticles.toList(), articleFilter))
        // The buffer just lost five articles, so a top-up may now be due.
        fillBuffer()
    }

    override fun showLoading() {
        subscription?.unsubscribe()
        if (article != null) {
            // With an article set, its id and category are sent along with the count of 15.
            subscription = api.getRecomendations(15, article!!.id, article!!.idCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ArticlesResponse>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        view.showError(screenName)
                        Log.d(TAG, " " + e.message, e)
                    }

                    override fun onNext(response: ArticlesResponse) {
                        this.handleResponse(response)
                    }

                    private fun handleResponse(response: ArticlesResponse) {
                        if (response.code == 0) {
                            val articles = response.data
                            // From 15 returned articles, indexes 5 to 14 (10 articles) go to the
                            // buffer and indexes 0 to 4 become the visible page; with five or
                            // fewer, nothing is buffered and all are shown.
                            if (articles!!.size > 5) {
                                buffer.addAll(articles.subList(5, articles.size))
                                Log.d(TAG, "articles added to buffer, articles buffer size = " + buffer.size)
                            }
                            visibleArticles.clear()
                            visibleArticles.addAll(articles.take(5))
                            view.setArticles(articleManager.convertArticles(visibleArticles.toList(), articleFilter))
                        } else {
                            Log.e(TAG, "response error message: " + response.message)
                            view.showError(screenName)
                        }
                    }
                })
        } else {
            subscription = api.getRecomendations(15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code == 0) {
                        val articles = response.data
                        if (articles!!.size > 5) {
                            buffer.addAll(articles.subList(5, articles.size))
                            Log.d(TAG, "articles buffer size = " + buffer.size)
                        }
                        visibleArticles.clear()
                        visibleArticles.addAll(articles.take(5))

                        view.setArticles(articleManager.convertArticles(visibleArticles.toList(), articleFilter))
                    } else {
                        // Unlike the article-based request, this branch shows the server's message
                        // itself.
                        view.showError(response.message!!)
                    }
                }, { throwable ->
                    view.showError(screenName)
                    Log.d(TAG, " " + throwable.message, throwable)
                })
        }
    }

    // tops up the buffer once it runs low
    private fun fillBuffer() {
        // With 6 or fewer buffered, for example 5 left after a reload from 10, one request for
        // five more starts. loading stays true until it succeeds or fails, so calls made in the
        // meantime do nothing.
        if (buffer.size <= 6) {
            if (!loading) {
                loading = true
                api.getRecomendations(5)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe({ response ->
                        loading = false
                        if (response.code == 0) {
                            buffer.addAll(response.data!!)
                            Log.d(TAG, "filled articles buffer, size = " + buffer.size)
                        }
                    }, { throwable ->
                        loading = false
                        Log.d(TAG, " " + throwable.message, throwable)
                    })
            }
        }
    }

    override fun openArticle2(context: Context, articleWithCategory: ArticleWithCategory) {
        markOpened(articleWithCategory.article.id)
        // The opened article leaves the visible page so a buffered one can take its place.
        visibleArticles.remove(articleWithCategory.article)
        // take the next buffered article that is not shown yet
        var art: Article?
        do {
            // A polled article that is already visible is dropped while more remain; the last one
            // is checked again below.
            art = buffer.poll()
            if (visibleArticles.contains(art) && buffer.size > 0) {
                Log.w(TAG, "not added already existing article, buffer size = " + buffer.size)
                continue
            }
            break
        } while (buffer.size > 0)
        // Null when the buffer was empty, or already visible; the visible list then has one fewer
        // article.
        if (art != null && !visibleArticles.contains(art)) {
            visibleArticles.addFirst(art)
        }

        // The list update is posted 200 ms later through a Handler on the calling thread's looper,
        // while the detail screen below is launched at once.
        Handler().postDelayed({ view.setArticles(articleManager.convertArticles(visibleArticles.toList(), articleFilter)) }, 200)

        // The loop above polled at least once from a non-empty buffer, so the buffer may now be
        // low enough to top up.
        fillBuffer()
        ArticleDetailBaseActivity.launch(context, articleWithCategory, detailType)
    }

    companion object {
        val TAG = "#MY " + RecommendationPresenter::class.java.simpleName
    }

    /**
     * Cancels a pending showLoading request; top-up requests from fillBuffer are not held in a
     * field.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        subscription = null
    }
}
