/*
 * Shows favorite articles. initView builds a FavoriteArticlesPresenter, a one-column grid and a
 * FavoriteArticleAdapter that shares that presenter. The article count and the retry state switch
 * the bottom menu's translation behaviour on or off. The container is assigned from outside and
 * cleared in onDestroy.
 */
package com.zenlero.root.zenlero_android.fragments.articles

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlero.root.zenlero_android.adapters.FavoriteArticleAdapter
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.FavoriteArticlesPresenter
import com.zenlero.root.zenlero_android.mvp.views.IBottomMenuContainer

class ArticleFavoriteListFragment : ArticleListFragment() {
    /**
     * Every use goes through ?., so while it is unset the translation calls are skipped.
     */
    var mIBottomMenuContainer: IBottomMenuContainer? = null

    override fun onDestroy() {
        super.onDestroy()
        mIBottomMenuContainer = null
    }

    override fun initView(recyclerView: RecyclerView){
        // The presenter must be set first, because the adapter below casts it to
        // FavoriteArticlesPresenter.
        this.presenter = FavoriteArticlesPresenter(this)
        val layoutManager = GridLayoutManager(activity, 1)
        recyclerView.layoutManager = layoutManager
        this.articleAdapter = FavoriteArticleAdapter(activity, presenter as FavoriteArticlesPresenter)
        recyclerView.adapter = articleAdapter
    }

    override fun renderArticles(articles: List<Article>) {
        hideNoDataFragment()
        // With 3 or more articles translation is turned on; with 2, 1 or 0 it is turned off.
        if (articles.size >= 3)
            mIBottomMenuContainer?.behaviourTranslationOn()
        else
            mIBottomMenuContainer?.behaviourTranslationOff()
        super.renderArticles(articles)
    }

    override fun notSuccessLoading(msg: String) {
        hideProgressDialog()
        mSwipeLayout.isRefreshing = false
        // The no-data view appears only once initView has created the adapter.
        if (this.articleAdapter != null)
            showNoDataFragment()
    }

    override fun showRetryFragment() {
        // Translation is switched off so the bottom menu stays fixed while the retry view is up.
        mIBottomMenuContainer?.behaviourTranslationOff()
        super.showRetryFragment();
    }

    companion object {

        val TAG = "#MY " + ArticleFavoriteListFragment::class.java.simpleName


        fun newInstance(): ArticleFavoriteListFragment {
            return ArticleFavoriteListFragment()
        }
    }
}
