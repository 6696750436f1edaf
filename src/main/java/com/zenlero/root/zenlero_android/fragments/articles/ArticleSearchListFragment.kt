/*
 * Runs a search of articles by name and shows the results in a two-column grid, or an empty-state
 * image and text when nothing is found. onCreateView inflates the binding, keeps references to its
 * views and calls initView, which builds the presenter and adapter. searchByName always records
 * the query but only passes it to the presenter once initView has run, and initView replays any
 * recorded query. The presenter then drives the screen through the overridden callbacks, which
 * switch between the progress bar, the result list and the empty state.
 */
package com.zenlero.root.zenlero_android.fragments.articles

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zenlero.root.zenlero_android.adapters.SearchArticlesAdapter
import com.zenlero.root.zenlero_android.databinding.FrArticleSearchBinding
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.SearchArticlesPresenter

class ArticleSearchListFragment : AbstractArticleListFragment() {

    companion object {

        fun newInstance(): ArticleSearchListFragment {
            return ArticleSearchListFragment()
        }
    }

    private var mArticleSearchEmptyImg: ImageView? = null
    private var mArticleSearchEmptyTv: TextView? = null
    private var mArticleSearchPb: ProgressBar? = null
    private var mArticleSearchRecyclerView: RecyclerView? = null

    /**
     * isInited becomes true at the end of initView. lastSearchQuery holds the latest query so that
     * it can be replayed at that point.
     */
    private var isInited = false
    private var lastSearchQuery: String? = null

    private lateinit var binding: FrArticleSearchBinding

    override fun onCreateView(inflater : LayoutInflater?, container : ViewGroup?, savedInstanceState : Bundle?): View {
        binding = FrArticleSearchBinding.inflate(inflater, container, false)
        mArticleSearchEmptyImg = binding.articleSearchEmptyImg
        mArticleSearchEmptyTv = binding.articleSearchEmptyTv
        mArticleSearchPb = binding.articleSearchPb
        mArticleSearchRecyclerView = binding.articleSearchRecyclerView
        initView(mArticleSearchRecyclerView!!)
        return binding.root
    }

    override fun initView(recyclerView: RecyclerView) {
        presenter = SearchArticlesPresenter(this)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        articleAdapter = SearchArticlesAdapter(activity, presenter as SearchArticlesPresenter)
        recyclerView.adapter = articleAdapter
        isInited = true
        // a search requested before the view was ready is run now
        lastSearchQuery?.let {
            searchByName(it)
        }
    }

    /**
     * If this is called before the view exists, it only stores the query. For example, a search
     * requested before onCreateView runs is loaded as soon as initView finishes.
     */
    fun searchByName(partName: String) {
        lastSearchQuery = partName
        if (isInited)
            (presenter as SearchArticlesPresenter).loadSearched(partName)
    }

    /**
     * Scrolls back to the top first, so a new result set starts at its beginning. An empty list
     * hides the grid and shows the empty state without swapping the adapter, so the adapter keeps
     * its old items.
     */
    override fun renderArticles(articles: List<Article>) {
        mArticleSearchRecyclerView?.scrollToPosition(0)
        if (articles.isNotEmpty()) {
            articleAdapter?.swap(mapArticles(articles))
            mArticleSearchRecyclerView?.visibility = View.VISIBLE
            hideEmptySearch()
        } else {
            mArticleSearchRecyclerView?.visibility = View.GONE
            showEmptySearch()
        }
        hideProgressDialog()
    }

    override fun addArticles(articles: List<Article>) {
    }

    /**
     * A failed load is shown the same way as an empty result, with a toast giving the message.
     */
    override fun notSuccessLoading(msg: String) {
        showToast(msg)
        showEmptySearch()
        hideProgressDialog()
        mArticleSearchRecyclerView?.visibility = View.GONE
    }

    /**
     * While loading, only the progress bar is visible. renderArticles or notSuccessLoading hides
     * it again.
     */
    override fun showProgressDialog() {
        mArticleSearchPb?.visibility = View.VISIBLE
        mArticleSearchRecyclerView?.visibility = View.GONE
        hideEmptySearch()
    }

    override fun hideProgressDialog() {
        mArticleSearchPb?.visibility = View.GONE
    }

    private fun showEmptySearch() {
        mArticleSearchEmptyImg?.visibility = View.VISIBLE
        mArticleSearchEmptyTv?.visibility = View.VISIBLE
    }

    private fun hideEmptySearch() {
        mArticleSearchEmptyImg?.visibility = View.GONE
        mArticleSearchEmptyTv?.visibility = View.GONE
    }
}
