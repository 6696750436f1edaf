/*
 * Shows a small rotating set of recommended articles, backed by a queue of extra articles fetched
 * ahead of time. A load asks the api for 15 recommendations, related to currentArticle when one is
 * set. It shows the first SHOWED_RECOMMENDATIONS of them and queues the rest in articlesBuffer.
 * Opening an article drops it from the visible deque, puts one buffered article that is not
 * already visible at the front, re-renders shortly after and tops up the buffer. Refresh serves a
 * new set from the buffer when it holds enough, and otherwise reloads from the api.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import android.content.Context
import android.os.Handler
import android.util.Log

import com.zenlero.root.zenlero_android.activities.AbstractArticleDetailActivity
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.views.IArticleListView
import com.zenlero.root.zenlero_android.net.response.ArticlesResponse

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RecommendationPresenter(view: IArticleListView) : ArticlesPresenter(view) {
    /**
     * Holds recommendations that were fetched but not yet shown. Loads and fillArticlesBuffer fill
     * it, and goToDetail and loadFromBuffer drain it.
     */
    val articlesBuffer = LinkedBlockingQueue<Article>()
    /**
     * Holds the articles currently on screen, with the newest replacement at the front. Each
     * render copies the deque into a new list.
     */
    val articlesActive = LinkedBlockingDeque<Article>()
    /**
     * Blocks overlapping top-up requests. It is cleared in either onCompleted or onError.
     */
    var fillingBuffer = false
    /**
     * When set, firstLoading asks for recommendations tied to this article's id and category.
     */
    var currentArticle: Article? = null

    override fun goToDetail(context: Context, articleWithCategory: ArticleWithCategory) {
        viewArticle(articleWithCategory.article.id)

        // remove and contains both compare articles with Article.equals.
        articlesActive.remove(articleWithCategory.article)
        // Polls until it gets an article that is not on screen or the buffer runs out. With buffer
        // [A, B] and A visible, A is discarded and B is taken. If the last article polled is still
        // visible, or the buffer was empty and poll gave null, nothing is added and the visible
        // set shrinks by one.
        var polledArticle = articlesBuffer.poll()
        while (articlesActive.contains(polledArticle) && articlesBuffer.size > 0) {
            Log.w(TAG, "not added already existing article, buffer size = " + articlesBuffer.size)
            polledArticle = articlesBuffer.poll()
        }
        if (polledArticle != null && !articlesActive.contains(polledArticle)) articlesActive.addFirst(polledArticle)

        // A Handler bound to the calling thread's looper posts the re-render 200 ms later. The
        // detail screen starts right away below.
        Handler().postDelayed({
            view.renderArticles(articlesActive.toMutableList())
        }, 200)
        // The buffer size is checked after the polls above, so opening an article can itself
        // trigger a refill.
        fillArticlesBuffer()
        AbstractArticleDetailActivity.start(context, articleWithCategory)
    }

    override fun refresh() {
        // Serves from the buffer only when it holds at least one full set of 7 articles. Otherwise
        // it reloads from the api.
        if (articlesBuffer.size >= RecommendationPresenter.SHOWED_RECOMMENDATIONS) {
            loadFromBuffer()
        } else {
            firstLoading()
        }
    }

    override fun firstLoading() {
        if (currentArticle != null) {
            // With 15 items requested and 7 shown, up to 8 go to the buffer.
            api.getRecomendations(15, currentArticle!!.id, currentArticle!!.idCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ArticlesResponse>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        view.notSuccessLoading(notSuccessMessage())
                        Log.d(TAG, " " + e.message, e)
                    }

                    override fun onNext(response: ArticlesResponse) {
                        if (response.code == 0) {
                            val articles = response.data!!.toOldModels()
                            // Only the items past the first SHOWED_RECOMMENDATIONS are buffered,
                            // so a response of 7 or fewer adds nothing. The buffer is not cleared,
                            // so these items queue behind older ones.
                            if (articles.size > RecommendationPresenter.SHOWED_RECOMMENDATIONS) {
                                articlesBuffer.addAll(
                                    articles.subList(
                                        RecommendationPresenter.SHOWED_RECOMMENDATIONS,
                                        articles.size
                                    )
                                )
                                Log.d(
                                    TAG,
                                    "articles added to buffer, articles buffer size = " + articlesBuffer.size
                                )
                            }
                            // At most SHOWED_RECOMMENDATIONS articles are shown; fewer when the
                            // response holds fewer.
                            articlesActive.clear()
                            articlesActive.addAll(
                                articles.subList(
                                    0,
                                    minOf(RecommendationPresenter.SHOWED_RECOMMENDATIONS, articles.size)
                                )
                            )
                            view.renderArticles(articlesActive.toMutableList())
                        } else {
                            Log.e(TAG, "response error message: " + response.message)
                            view.notSuccessLoading(notSuccessMessage())
                        }
                    }
                })
        } else {
            // Same handling as the branch above, but no article is passed to the api. A non-zero
            // code here sends the response's own message to the view.
            api.getRecomendations(15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ArticlesResponse>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        view.notSuccessLoading(notSuccessMessage())
                        Log.d(TAG, " " + e.message, e)
                    }

                    override fun onNext(response: ArticlesResponse) {
                        if (response.code == 0) {
                            val articles = response.data!!.toOldModels()
                            if (articles.size > RecommendationPresenter.SHOWED_RECOMMENDATIONS) {
                                articlesBuffer.addAll(
                                    articles.subList(
                                        RecommendationPresenter.SHOWED_RECOMMENDATIONS,
                                        articles.size
                                    )
                                )
                                Log.d(TAG, "articles buffer size = " + articlesBuffer.size)
                            }
                            articlesActive.clear()
                            articlesActive.addAll(
                                articles.subList(
                                    0,
                                    minOf(RecommendationPresenter.SHOWED_RECOMMENDATIONS, articles.size)
                                )
                            )
                            view.renderArticles(articlesActive.toMutableList())
                        } else {
                            view.notSuccessLoading(response.message!!)
                        }
                    }
                })
        }
    }

    private fun fillArticlesBuffer() {
        // A buffer size of 8 or less (SHOWED_RECOMMENDATIONS + 1) triggers a fetch of 7 more
        // articles.
        if (articlesBuffer.size <= RecommendationPresenter.SHOWED_RECOMMENDATIONS + 1) {
            if (!fillingBuffer) {
                fillingBuffer = true
                api.getRecomendations(RecommendationPresenter.SHOWED_RECOMMENDATIONS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<ArticlesResponse>() {
                        override fun onCompleted() {
                            fillingBuffer = false
                        }

                        override fun onError(e: Throwable) {
                            fillingBuffer = false
                            Log.d(TAG, " " + e.message, e)
                        }

                        override fun onNext(response: ArticlesResponse) {
                            if (response.code == 0) {
                                // The whole response is queued without any check against visible
                                // or already buffered articles. Duplicates are skipped only in
                                // goToDetail's poll loop.
                                articlesBuffer.addAll(response.data!!.toOldModels())
                                Log.d(
                                    TAG,
                                    "filled articles buffer, size = " + articlesBuffer.size
                                )
                            }
                        }
                    })
            }
        }
    }


    private fun loadFromBuffer() {
        articlesActive.clear()
        // Takes exactly SHOWED_RECOMMENDATIONS items. refresh calls this only when the buffer
        // holds at least that many.
        for (i in 0 until RecommendationPresenter.SHOWED_RECOMMENDATIONS) {
            articlesActive.add(articlesBuffer.poll())
        }
        Log.d(TAG, "articles loaded from buffer = " + articlesBuffer.size)
        view.renderArticles(articlesActive.toMutableList())

        fillArticlesBuffer()
    }

    companion object {

        val TAG = "#MY " + RecommendationPresenter::class.java.simpleName
        /**
         * The size of the visible set, 7. The setter is private, so only this class can change it.
         */
        var SHOWED_RECOMMENDATIONS = 7
            private set

    }
}
