/*
 * Shows popular articles in a single-column grid with a row of filters above it. initView creates
 * the presenter and adapter, then initFilters restores the last checked filter position from
 * preferences, builds the filter view inside the container and subscribes to its clicks. Each
 * click stores the new position on the presenter and reloads from the first page, and every render
 * also redraws the filter view. onDestroy drops the filter view and cancels the click
 * subscription.
 */
package com.zenlero.root.zenlero_android.fragments.articles

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlero.root.zenlero_android.adapters.PopularArticleAdapter
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.PopularArticlesPresenter
import com.zenlero.root.zenlero_android.other.design.PopularFiltersView
import com.zenlero.root.zenlero_android.utils.PreferencesUtils
import rx.Subscription
import rx.functions.Action1

class ArticlePopularListFragment : ArticleListFragment() {

    companion object {
        val KEY_CHECKED_POSITION = "key_checked_position"

        /**
         * Multiplies by the screen density and adds 0.5 before truncating, so the result rounds to
         * the nearest pixel: at density 2.0, 52 becomes 104.5 and then 104 pixels.
         */
        fun pixelsAsDp(context: Context, sizeInDp: Int): Int {
            val scale = context.resources.displayMetrics.density
            return (sizeInDp * scale + 0.5f).toInt()
        }

        fun newInstance(): ArticlePopularListFragment {
            return ArticlePopularListFragment()
        }
    }

    private var mPopularFiltersView: PopularFiltersView? = null
    private var onClickFiltersSubscription: Subscription? = null

    override fun initView(recyclerView: RecyclerView) {
        presenter = PopularArticlesPresenter(this)
        articleLayoutManager = GridLayoutManager(activity, 1)
        recyclerView.layoutManager = articleLayoutManager

        articleAdapter = PopularArticleAdapter(activity, presenter as PopularArticlesPresenter)
        recyclerView.adapter = articleAdapter
        initFilters()
    }

    private fun initFilters() {
        // If no position has been stored yet, this returns -1.
        val currentPosition = PreferencesUtils.getIntByKey(KEY_CHECKED_POSITION, -1, activity)
        (presenter as PopularArticlesPresenter).checkedPosition = currentPosition
        mPopularFiltersView = PopularFiltersView(activity, currentPosition, binding.articleFilterContainer)
        onClickFiltersSubscription = mPopularFiltersView!!.onClickEvents.subscribe(Action1<Int> { checkedPosition ->
            (presenter as PopularArticlesPresenter).checkedPosition = checkedPosition
            presenter.firstLoading()
        })
        binding.articleFilterContainer.addView(mPopularFiltersView)
        // Sets a top padding of 52 dp on the list, converted to pixels by pixelsAsDp.
        binding.articlesRecyclerView.setPadding(0, pixelsAsDp(activity, 52), 0, 0)
        binding.articlesRecyclerView.addOnScrollListener(OnArticlesScrollListener())
    }

    override fun renderArticles(articles: List<Article>) {
        super.renderArticles(articles)
        mPopularFiltersView?.render()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPopularFiltersView = null
        // Unsubscribing stops filter clicks from reaching the presenter after the fragment is
        // destroyed.
        if (onClickFiltersSubscription != null) {
            onClickFiltersSubscription!!.unsubscribe()
            onClickFiltersSubscription = null
        }
    }
}
