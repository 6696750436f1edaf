/*
 * Shows a grid of articles with pull-to-refresh and acts as the view for a MainArticlesPresenter.
 * The presenter reports back through addArticles, renderArticles and notSuccessLoading, which stop
 * the swipe spinner and pass mapped articles to the adapter. Views are bound and the first load is
 * requested only when App.foreground is true at creation. A failed load shows a toast when the
 * adapter already holds data, and otherwise a retry fragment in the container that the no-data
 * fragment also uses. An inner scroll listener fades the categories strip in and out as the first
 * row leaves or returns, and turns the spinner on while the presenter is loading with the list
 * scrolled to its end.
 */
package com.zenlero.root.zenlero_android.fragments.articles

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Fragment
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.adapters.AutoloadArticleAdapter
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.databinding.FrArticleListBinding
import com.zenlero.root.zenlero_android.fragments.CategoriesFragment
import com.zenlero.root.zenlero_android.fragments.NoDataFragment
import com.zenlero.root.zenlero_android.fragments.RetryFragment
import com.zenlero.root.zenlero_android.listeners.OnRetryListener
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.ArticlesPresenter
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.MainArticlesPresenter
import com.zenlero.root.zenlero_android.mvp.views.IArticleListView

abstract class ArticleListFragment : AbstractArticleListFragment() {

    protected lateinit var mSwipeLayout: SwipeRefreshLayout
    protected var mCategoriesFragment: CategoriesFragment? = null
    internal var mCategoriesContainer: FrameLayout? = null
    /**
     * Nothing in this class assigns it, yet the scroll listener reads it on every scroll event, so
     * it must be set before that listener is attached.
     */
    lateinit var articleLayoutManager: GridLayoutManager
    private var mContainer: ViewGroup? = null
    private var mRetryFragment: RetryFragment? = null
    private var mNoDataFragment: NoDataFragment? = null

    /**
     * Holds the last requested state of the categories strip, so each fade starts once per change
     * instead of on every scroll event.
     */
    private var isCategoriesShowed = true

    protected open lateinit var binding: FrArticleListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrArticleListBinding.inflate(inflater, container, false)
        // The presenter is created before the launch check, but views are bound only when
        // App.foreground is true; otherwise mSwipeLayout stays uninitialized and any callback
        // touching it would throw.
        presenter = MainArticlesPresenter(this as IArticleListView)

        if (App.foreground) {
            initAll()

            onCreateCustom(savedInstanceState)
        }

        return binding.root
    }

    // Runs after the views are bound, when the app went through the start; subclasses add their own setup
    protected open fun onCreateCustom(savedInstanceState: Bundle?) {}

    private fun initAll() {
        Log.d(TAG, "on create view list fragment")

        mContainer = binding.articleList as ViewGroup
        mCategoriesContainer = binding.articleFilterContainer
        initView(binding.articlesRecyclerView)
        with(binding.articlesSwipeLayout) {
            mSwipeLayout = this

            mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary)
            // The spinner that the swipe gesture shows is cleared by whichever of the three
            // presenter callbacks runs next.
            mSwipeLayout.setOnRefreshListener {
                presenter.refresh()
            }
        }

        // программно загружаем первую порцию новостей
        presenter.firstLoading()
    }

    /**
     * Clearing the cached child fragments makes the next show call build fresh instances instead
     * of reusing ones from this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRetryFragment = null
        mCategoriesFragment = null
        mNoDataFragment = null
    }

    /**
     * Appends a page. If articleAdapter is null the add is skipped, but the spinner is still
     * stopped and any retry screen is still removed.
     */
    override fun addArticles(articles: List<Article>) {
        Log.d(TAG, "add articles: " + articles.size)
        mSwipeLayout.isRefreshing = false
        val newArticles = mapArticles(articles)

        hideRetryFragment()
        (articleAdapter as AutoloadArticleAdapter?)?.add(newArticles)
    }

    /**
     * Replaces the whole list and jumps back to the first item, unlike addArticles, which keeps
     * the scroll position.
     */
    override fun renderArticles(articles: List<Article>) {
        Log.d(TAG, "render articles")
        binding.articlesRecyclerView.scrollToPosition(0)

        hideRetryFragment()
        mSwipeLayout.isRefreshing = false
        val newArticles = mapArticles(articles)
        articleAdapter?.swap(newArticles)
    }

    /**
     * Example: with 20 articles loaded the user gets a toast with msg. With an empty adapter the
     * retry screen appears. With a null adapter only the analytics event is logged and nothing is
     * shown.
     */
    override fun notSuccessLoading(msg: String) {
        Log.d(TAG, "not success loading")
        hideProgressDialog()
        mSwipeLayout.isRefreshing = false

        if (articleAdapter == null) {
            // Records a custom Answers event so that failures arriving before an adapter exists
            // can be counted.
            Answers.getInstance().logCustom(CustomEvent("ErrorNullAdapter"))
        }

        //если грузились новости в автоматическом режиме, то показываем фейл
        if (articleAdapter is AutoloadArticleAdapter) {
            (articleAdapter!! as AutoloadArticleAdapter).failLoading()
        }

        //если данные есть, показываем сообщение, иначе экран фейла получения новостей
        articleAdapter?.let {
            if (it.hasData())
                showToast(msg)
            else
                showRetryFragment()
        }
    }

    /**
     * This fragment must implement OnRetryListener or the cast throws. The isAdded check stops
     * repeated failures from queuing another replace for the same instance.
     */
    open fun showRetryFragment() {
        hideProgressDialog()

        if (mRetryFragment == null) {
            mRetryFragment = RetryFragment(this as OnRetryListener)
        }
        Log.d(TAG, "retry fragment is added " + mRetryFragment!!.isAdded)
        if (!mRetryFragment!!.isAdded) {
            childFragmentManager.beginTransaction().replace(binding.frArticleListRetryContainer.id, mRetryFragment!! as Fragment).commit()
        }
    }

    /**
     * Called on every successful delivery, so it removes the retry screen only when it is actually
     * attached.
     */
    open fun hideRetryFragment() {
        hideProgressDialog()

        if (mRetryFragment != null && mRetryFragment!!.isAdded) {
            childFragmentManager.beginTransaction().remove(mRetryFragment!! as Fragment).commit()
        }
    }

    /**
     * Uses the same container as the retry fragment, so replace takes out whichever of the two is
     * showing.
     */
    protected open fun showNoDataFragment() {
        if (mNoDataFragment == null) {
            mNoDataFragment = NoDataFragment()
        }
        childFragmentManager.beginTransaction().replace(binding.frArticleListRetryContainer.id, mNoDataFragment!! as Fragment).commit()
    }

    protected open fun hideNoDataFragment() {
        if (mNoDataFragment != null && mNoDataFragment!!.isAdded) {
            childFragmentManager.beginTransaction().remove(mNoDataFragment!! as Fragment).commit()
        }
    }

    inner class OnArticlesScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Visibility is set before the fade so the view can be seen while its alpha rises to 1
            // over 200 ms. A result of -1 (no fully visible item) matches neither branch, so the
            // strip keeps its state.
            if (articleLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && !isCategoriesShowed) {
                Log.d(TAG, "showing")
                mCategoriesContainer!!.visibility = View.VISIBLE
                mCategoriesContainer!!.animate().alpha(1.0f)
                        .setDuration(200)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                            }
                        }).start()
                isCategoriesShowed = true
            }

            if (articleLayoutManager.findFirstCompletelyVisibleItemPosition() > 0
                    && isCategoriesShowed) {
                Log.d(TAG, "hiding")
                // The strip is set GONE only in onAnimationEnd, so its space collapses after the
                // 200 ms fade rather than before it.
                mCategoriesContainer!!
                        .animate()
                        .alpha(0f)
                        .setDuration(200)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                mCategoriesContainer!!.visibility = View.GONE
                            }
                        })
                        .start()
                // The flag flips at once, not at the animation's end, so scroll events arriving
                // during the fade don't start it again.
                isCategoriesShowed = false
            }

            // если мы прокрутились до последней статьи и скорее всего осталась еще пачка статей на загрузку
            if (articleLayoutManager.findLastVisibleItemPosition() >= articleAdapter!!.itemCount - 1 &&
                    articleAdapter!!.itemCount >= 10) {
                // Example: with 25 items and the last visible position at 24, the spinner turns on
                // while the presenter is loading. With fewer than 10 items this check is skipped.
                if ((presenter as ArticlesPresenter).isLoading) {
                    mSwipeLayout.isRefreshing = true
                }
            }
        }
    }

    companion object {
        /**
         * The shared prefix lets this fragment's log lines be filtered together.
         */
        val TAG = "#MY " + ArticleListFragment::class.java.simpleName
    }
}
