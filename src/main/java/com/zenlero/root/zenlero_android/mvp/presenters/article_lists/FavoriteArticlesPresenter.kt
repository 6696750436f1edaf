/*
 * Shows the favorite articles stored in the database instead of paging the API. First load,
 * refresh, and onStart (when the manager reports that favorites changed) all run the same query on
 * an io thread and handle the result on the main thread. A non-empty result always replaces the
 * whole list, and an empty one shows the failure message.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists

import android.util.Log
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.views.IArticleListView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FavoriteArticlesPresenter(view: IArticleListView) : ArticlesPresenter(view) {
    companion object {
        val TAG = "#MY " + FavoriteArticlesPresenter::class.java.simpleName
    }

    override fun onStart() {
        super.onStart()
        if (articleManager.isFavoriteWasChanged())
            loadSavedArticles()
    }

    override fun firstLoading() {
        loadSavedArticles()
    }

    override fun refresh() {
        loadSavedArticles()
    }

    /**
     * Left empty, so clicks here are not recorded as viewed and not saved to history.
     */
    override fun onItemClicked(article: Article) {

    }

    private fun loadSavedArticles() {
        Log.d(TAG, "loading favorite articles from db")
        articleManager.getFavoriteArticles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!it.isEmpty())
                        successLoading(true, it.toMutableList())
                    else
                        notSuccessLoading(true)
                }
    }
}
