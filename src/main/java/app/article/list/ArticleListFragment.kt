/*
 * Shows a scrolling feed of articles with swipe-to-refresh and swaps in a retry child fragment
 * when loading fails and the list is empty. Subclasses supply the layout and setupRecycler, which
 * must fill articleAdapter. The presenter then drives the view through setArticles, addArticles
 * and showError. A pull gesture calls presenter.reload. New results clear the spinner and the
 * retry fragment. A full replacement fades the list out, swaps the items, and fades it back in.
 */
package app.article.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.adapter.ArticleFeedAdapter2
import app.article.item.FeedItem
import app.rx.requireFragmentView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App

abstract class ArticleListFragment : ArticleBaseFragment() {
    protected val articles_recycler_view by requireFragmentView<RecyclerView>(R.id.articles_recycler_view)

    /**
     * Assigned only by a subclass's setupRecycler; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var articleLayoutManager: GridLayoutManager

    private val article_list_retry_container by requireFragmentView<ViewGroup>(R.id.article_list_retry_container)

    protected val mSwipeLayout by requireFragmentView<SwipeRefreshLayout>(R.id.articles_swipe_layout)

    /**
     * Created on the first showEmptyFragment and dropped in onDestroy, so it can outlive a view
     * recreation in between.
     */
    private var emptyFragment: RetryFragment? = null

    /**
     * Subclasses may inflate another layout, as PopularArticlesFragment does, but the delegated
     * views are looked up by the ids used here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.article_list, container, false)
        return view
    }

    /**
     * setupRecycler runs before the refresh listener is attached, so an adapter exists by the time
     * a pull can trigger a reload.
     */
    private fun setupSwipeRefresh() {
        setupRecycler(articles_recycler_view)
        mSwipeLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorPrimary
        )
        // The spinner started by the pull is stopped later by displayArticles, addArticles or
        // showError.
        mSwipeLayout.setOnRefreshListener { refreshPresenter() }
    }

    private fun refreshPresenter() {
        presenter.reload()
    }

    override fun setArticles(articles: List<FeedItem>) {
        displayArticles(articles)
    }

    override fun onDestroy() {
        super.onDestroy()
        emptyFragment = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A RetryFragment kept from an earlier view gets its retry action attached again here.
        emptyFragment?.setOnRetry { refresh() }
        // When App.foreground is false, setupRecycler and the refresh listener never run and the
        // recycler gets no adapter.
        if (App.foreground) {
            setupSwipeRefresh()
            onCreateCustom(bundle)
        }
    }

    /**
     * Items are replaced only in the fade-out end action, so the swap happens while the list is
     * transparent. The full sequence is 200 ms out, swap, then 200 ms in.
     */
    protected fun displayArticles(feedItems: List<FeedItem>) {
        removeEmptyFragment()
        mSwipeLayout.isRefreshing = false
        scrollToTop()

        val view = articles_recycler_view

        view.animate()
        .alpha(0f)
        .setDuration(200)
        .withEndAction {
            animateFeedItems(feedItems, view)
        }
        .start()
    }

    private fun animateFeedItems(feedItems: List<FeedItem>, view: RecyclerView) {
        // With no adapter the items are dropped, but the list still fades back to full opacity.
        articleAdapter?.replaceItems(feedItems)
        view.animate().alpha(1f).setDuration(200).start()
    }

    protected open fun scrollToTop() {
        articles_recycler_view.scrollToPosition(0)
    }


    override fun showError(msg: String) {
        Log.d(TAG, "not success loading")
        hideProgress()
        mSwipeLayout.isRefreshing = false
        if (articleAdapter == null) FirebaseCrashlytics.getInstance().log("ErrorNullArticleAdapter")

        // Only ArticleFeedAdapter2 has a loading state to reset; other adapter types skip this
        // step.
        if (articleAdapter is ArticleFeedAdapter2) (articleAdapter!! as ArticleFeedAdapter2).resetLoadingState()

        val adapter = articleAdapter
        // An adapter holding items keeps them on screen and shows msg. An empty adapter is
        // replaced by the retry fragment, and with no adapter only the log entries are made.
        if (adapter != null) {
            if (adapter.hasItems()) {
                showMessage(msg)
            } else {
                showEmptyFragment()
            }
        }
    }

    open fun reload() {
        presenter.showLoading()
    }


    /**
     * Appends rather than replaces; a null adapter makes the call a no-op.
     */
    override fun addArticles(articles: List<FeedItem>) {
        mSwipeLayout.isRefreshing = false
        removeEmptyFragment()
        (articleAdapter as ArticleFeedAdapter2?)?.addArticles(articles)
    }

    /**
     * Sets up the list: layout manager and adapter (kept in articleAdapter).
     */
    abstract fun setupRecycler(recyclerView: RecyclerView)

    open fun showEmptyFragment() {
        hideProgress()

        // Built lazily, with its retry action attached once at creation.
        if (emptyFragment == null) {
            emptyFragment = RetryFragment()
            emptyFragment!!.setOnRetry { refresh() }
        }

        // Skips a second transaction when the fragment is already attached.
        if (emptyFragment!!.isAdded) return

        childFragmentManager
            .beginTransaction()
            .replace(article_list_retry_container.id, emptyFragment!!)
            .commit()
    }

    open fun removeEmptyFragment() {
        hideProgress()
        // Nothing to do when the fragment was never created or is already detached.
        if (emptyFragment == null || !emptyFragment!!.isAdded) return
        childFragmentManager.beginTransaction().remove(emptyFragment!!).commit()
    }

    companion object {
        private val TAG = "#MY ${ArticleListFragment::class.java.simpleName}"
    }
}
