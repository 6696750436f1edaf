/*
 * Loads pages of articles from the api for list screens, either from the general or hot feed or
 * from one category. Each response is routed by its code: 0 hands the data to showArticles with
 * the caller's refresh flag, and any other code or a stream error goes to refreshArticles with the
 * same flag. The attached flag is cleared once a response or error arrives. Each request's
 * subscription is added to the shared subscriptions collection.
 */
package app.article.presenter

import android.util.Log
import app.article.list.ArticlesView
import app.rx.RxTransformers

abstract class BaseArticlesPresenter(view: ArticlesView) : ArticlePresenter(view) {
    abstract fun showArticles(from: Int, count: Int)

    /**
     * Loads the first page of the list, replacing what is shown.
     */
    open fun loadFirstPage() {
        // Offset 0 with 20 items and refresh = true, so the view replaces its list instead of
        // appending to it.
        loadArticlesPortion(0, 20, true)
    }

    /**
     * Forwards with hot = false, so this overload always reads the non-hot feed. lastId defaults
     * to null and is passed to the api unchanged.
     */
    fun loadArticlesPortion(from: Int, count: Int, refresh: Boolean, lastId: Int? = null) {
        loadArticlesPortion(from, count, false, refresh, lastId)
    }

    fun loadCategoryPortion(from: Int, count: Int, categoryId: Int) {
        // Only a first page, a portion of 20, counts as a refresh. Later portions of 10 pass
        // refresh = false.
        val refresh = count == 20

        subscriptions.add(
            api.getArticlesOfCategoryPortion(from, count, categoryId, accountDataManager.user?.uuid)
                .compose(RxTransformers.applySchedulers())
                .subscribe({
                    attached = false
                    when(it.code) {
                        0 -> showArticles(refresh, it.data!!)
                        else -> {
                            Log.e(tag, "response error msg: ${it.message!!}")
                            refreshArticles(refresh)
                        }
                    }
                }, {
                    attached = false
                    Log.d(tag," ${it.message}", it)
                    refreshArticles(refresh)
                })
        )
    }

    /**
     * attached is set before the request starts, and both the success and the error callbacks
     * reset it, so every outcome clears it.
     */
    fun loadArticlesPortion(from: Int, count: Int, hot: Boolean, refresh: Boolean, lastId: Int? = null) {
        attached = true

        subscriptions.add(
            api.getArticlesPortion(from, count, hot, accountDataManager.user?.uuid, lastId)
                .compose(RxTransformers.applySchedulers())
                .subscribe({
                    attached = false
                    when(it.code) {
                        0 -> showArticles(refresh, it.data!!)
                        else -> {
                            Log.e(tag, it.message.toString())
                            refreshArticles(refresh)
                        }
                    }
                }, {
                    attached = false
                    Log.d(tag, " ${it.message}", it)
                    refreshArticles(refresh)
                })
        )
    }

    companion object {
        /**
         * The "#MY " prefix plus the class name gives log lines a shared, searchable tag.
         */
        private val TAG = "#MY " + BaseArticlesPresenter::class.java.simpleName
        val tag: String get() = TAG
    }
}
