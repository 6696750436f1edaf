/*
 * Adds scroll-driven paging to the article list: each row bind calls autoLoad, which asks the
 * presenter for the next ten articles once the bound row is within five of the end. The
 * loadingInProgress flag blocks repeat requests while one is pending. Whoever receives the
 * presenter's result must call add on success or failLoading on error, or no further page is ever
 * requested.
 */
package com.zenlero.root.zenlero_android.adapters

import android.content.Context
import android.util.Log
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.AutoloadArticlesPresenter

abstract class AutoloadArticleAdapter(context: Context, override val presenter: AutoloadArticlesPresenter) : AbstractArticleAdapter(context, presenter) {
    protected var loadingInProgress = false

    open fun autoLoad(position: Int) {
        // Lists shorter than ten items never trigger a load.
        if (articles.size >= 10) {
            // With 20 articles, binding position 16 passes (15 < 16) but position 15 does not.
            if (articles.size - 5 < position) {
                if (!loadingInProgress) {
                    Log.d("#MY ", "autoload start loading : " + position + " size : " + articles.size)
                    loadingInProgress = true
                    // Offset is the current size, so with 20 loaded this requests items 20 to 29.
                    presenter.loadArticlesPortion(articles.size, 10, false)
                }
            }
        }
    }

    fun add(newArticles: List<ArticleWithCategory>) {
        val oldSize = articles.size
        articles.addAll(newArticles)
        // Inserting at oldSize animates only the appended rows.
        notifyItemRangeInserted(oldSize, newArticles.size)
        // Clearing the flag lets the next bind near the new end start another page.
        loadingInProgress = false
        Log.d("#MY ", "elements added in array : " + oldSize + " articles size now: " + articles.size)
    }

    fun failLoading() {
        loadingInProgress = false
    }

    override fun onBindViewHolder(holderArticle: AbstractAdapter.AbstractViewHolder, position: Int) {
        super.onBindViewHolder(holderArticle, position)
        autoLoad(position)
    }
}
