/*
 * Shows the article history list with a HistoryArticlesPresenter, a one-column grid and a
 * HistoryArticleAdapter sharing that presenter. Unlike favorites, it has no bottom menu handling.
 */
package com.zenlero.root.zenlero_android.fragments.articles

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlero.root.zenlero_android.adapters.HistoryArticleAdapter
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.HistoryArticlesPresenter

class ArticleHistoryListFragment : ArticleListFragment() {

    override fun initView(recyclerView: RecyclerView){
        this.presenter = HistoryArticlesPresenter(this)
        val layoutManager = GridLayoutManager(activity, 1)
        recyclerView.layoutManager = layoutManager
        this.articleAdapter = HistoryArticleAdapter(activity, presenter)
        recyclerView.adapter = articleAdapter
    }

    override fun renderArticles(articles: List<Article>) {
        // Hiding the no-data view first stops a view left from an earlier failed load from
        // covering the new list.
        hideNoDataFragment()
        super.renderArticles(articles)
    }

    /**
     * Every failed load ends progress and swipe refresh, then shows the no-data view with no
     * adapter check.
     */
    override fun notSuccessLoading(msg: String) {
        hideProgressDialog()
        mSwipeLayout.isRefreshing = false
        showNoDataFragment()
    }
    companion object {

        val TAG = "#MY " + ArticleHistoryListFragment::class.java.simpleName


        fun newInstance(): ArticleHistoryListFragment {
            return ArticleHistoryListFragment()
        }
    }
}
