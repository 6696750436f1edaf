/*
 * Sets up the main article list with the same presenter instance shared by the list adapter and a
 * child CategoriesFragment. initView creates the presenter first, then the layout manager and
 * adapter, then adds the categories fragment and a scroll listener. Each time articles are
 * rendered, the presenter's checked category is passed back to the categories fragment.
 */
package com.zenlero.root.zenlero_android.fragments.articles

import androidx.recyclerview.widget.RecyclerView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.adapters.ArticleLayoutManager
import com.zenlero.root.zenlero_android.adapters.MainArticleAdapter
import com.zenlero.root.zenlero_android.fragments.CategoriesFragment
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.AutoloadArticlesPresenter
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.MainArticlesPresenter

class MainArticleListFragment : ArticleListFragment() {


    override fun initView(recyclerView: RecyclerView) {
        // Build the presenter before anything else, because the adapter and the categories
        // fragment both receive this instance and cast it to AutoloadArticlesPresenter; that cast
        // throws ClassCastException if the type does not match.
        presenter = MainArticlesPresenter(this)
        articleLayoutManager = ArticleLayoutManager(activity, 2)
        recyclerView.layoutManager = articleLayoutManager
        articleAdapter = MainArticleAdapter(activity, presenter as AutoloadArticlesPresenter)
        recyclerView.adapter = articleAdapter
        initCategories()
    }

    private fun initCategories() {
        mCategoriesFragment = CategoriesFragment(presenter as AutoloadArticlesPresenter)
        childFragmentManager.beginTransaction()
                .add(R.id.article_filter_container, mCategoriesFragment)
                .commit()
        // The listener goes on the binding's recycler view, not on the recyclerView argument given
        // to initView.
        binding.articlesRecyclerView.addOnScrollListener(OnArticlesScrollListener())
    }

    override fun renderArticles(articles: List<Article>) {
        super.renderArticles(articles)
        // The type check skips the highlight for other presenter types, and the safe call skips it
        // when no categories fragment has been created.
        if (presenter is MainArticlesPresenter)
        {
            val category = (presenter as MainArticlesPresenter).checkedCategory
            mCategoriesFragment?.toggleColor(category)
        }
    }


    companion object {
        val TAG = "#MY " + MainArticleListFragment::class.java.simpleName

        fun newInstance(): MainArticleListFragment {
            return MainArticleListFragment()
        }
    }

}
