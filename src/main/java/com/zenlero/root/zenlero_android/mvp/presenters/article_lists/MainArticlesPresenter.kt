/*
 * Loads the main article feed through the inherited loadArticlesPortion, using pages of 20 for the
 * first load and for refresh. On a successful first load with no category chosen, it swaps the
 * page into the manager's lent cache, splices adverts into the list and then hands it to the
 * parent. When a first load fails and nothing has loaded yet, it shows the cached feed with a
 * warning toast instead of taking the parent's failure path.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import android.widget.Toast

import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.views.IArticleListView

import java.util.LinkedList

import rx.Observable
import rx.schedulers.Schedulers

class MainArticlesPresenter(view: IArticleListView) : AutoloadArticlesPresenter(view) {
    /**
     * Set after a success or a cache fallback, so a later first-load failure goes to the parent's
     * failure path instead of showing the cache again.
     */
    private var articlesLoaded: Boolean = false

    override fun refresh() {
        loadArticlesPortion(0, 20, true)
    }

    override fun loadNewPortion(startWith: Int, count: Int) {
        loadArticlesPortion(startWith, count, false)
    }

    override fun firstLoading() {
        super.firstLoading()
        loadArticlesPortion(0, 20, true)
    }

    override fun successLoading(isFirstLoading: Boolean, articles: MutableList<Article>) {
        articlesLoaded = true
        if (isFirstLoading && checkedCategory == null) {
            // subscribeOn moves the cache swap onto an io thread, so it does not run on the
            // caller's thread.
            Observable.just(articles).subscribeOn(Schedulers.io())
                .subscribe { list -> articleManager?.swapLentCache(list) }
        }
        val articlesWithAdverts = LinkedList(articles)

        if (isFirstLoading) {
            val adverts = articleManager?.adverts
            if (adverts?.isNotEmpty() == true) {
                for (article: Article in adverts) {
                    // serialNumber is the advert's insertion index, and any index at or past the
                    // original page size is dropped. With 20 articles, serialNumber 5 goes in at
                    // index 5 and 25 is skipped. Each insert shifts the items after it in the
                    // growing list.
                    val position = article.advert!!.serialNumber
                    if (position < articles.size) {
                        articlesWithAdverts.add(position, article)
                    }
                }
            }
        }
        super.successLoading(isFirstLoading, articlesWithAdverts)
    }

    override fun notSuccessLoading(isFirstLoading: Boolean) {
        // The category filter is cleared on every failure, whether or not it is a first load.
        checkedCategory = null
        if (isFirstLoading && articleManager?.hasLentCache() == true && !articlesLoaded) {
            view!!.showToast(
                "Нет соединения. Отображенные данные могут быть устаревшими",
                Toast.LENGTH_LONG
            )
            super.successLoading(
                isFirstLoading,
                articleManager?.getLentCache()?.toMutableList()!!
            )
            articlesLoaded = true
        } else {
            super.notSuccessLoading(isFirstLoading)
        }
    }

    companion object {
        val TAG = "#MY " + MainArticlesPresenter::class.java.simpleName
    }
}
