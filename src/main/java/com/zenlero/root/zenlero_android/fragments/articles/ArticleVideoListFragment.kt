/*
 * Shows video articles in a single-column grid, building its presenter and adapter in initView.
 */
package com.zenlero.root.zenlero_android.fragments.articles

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import com.zenlero.root.zenlero_android.adapters.VideoArticleAdapter
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.AutoloadArticlesPresenter
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.VideoArticlesPresenter

class ArticleVideoListFragment : ArticleListFragment() {

    companion object {
        fun newInstance(): ArticleVideoListFragment {
            return ArticleVideoListFragment()
        }
    }

    /**
     * The adapter takes the presenter cast to AutoloadArticlesPresenter, so VideoArticlesPresenter
     * must be that type or the cast throws ClassCastException during view setup.
     */
    override fun initView(recyclerView: RecyclerView) {
        Log.d(TAG, "video init view")
        presenter = VideoArticlesPresenter(this)
        recyclerView.layoutManager = GridLayoutManager(activity, 1)
        articleAdapter = VideoArticleAdapter(activity, presenter as AutoloadArticlesPresenter)
        recyclerView.adapter = articleAdapter
    }
}
