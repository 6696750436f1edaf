/*
 * Adds endless paging to the base feed adapter. Each bind near the tail asks the presenter for ten
 * more articles, and addArticles appends the page while keeping a RateMePromptItem as the last
 * row. loadingMore blocks a second request while one is open, and collectionUpdated stops paging
 * after a short page. Adding or dropping the trailing row is posted to a Handler so the list
 * doesn't change during a bind.
 */
package app.article.adapter

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import app.article.item.FeedItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.article.item.ArticleItem
import app.article.item.RateMePromptItem
import app.article.presenter.BaseArticlesPresenter
import app.di.DataComponent
import com.zenlero.root.zenlero_android.R

abstract class ArticleFeedAdapter2(
    override val presenter: BaseArticlesPresenter,
    articles: ArrayList<FeedItem>,
    feedSource: DataComponent
) : ArticleFeedAdapter(presenter, articles, feedSource) {

    /**
     * Set once a short page arrives: the list has reached its end and paging stops until the list
     * is replaced.
     */
    protected var collectionUpdated = false

    /**
     * Blocks a second page request while one is pending; addArticles and resetLoadingState clear
     * it.
     */
    private var loadingMore = false

    // Items keyed by the position they return to once loaded articles reach that position
    private val pendingInserts = HashMap<Int, FeedItem>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Every bind is a paging check, so scrolling into the last rows triggers the request.
        loadMoreIfNeeded(position)
    }

    override fun onListChanged() {
        super.onListChanged()
        collectionUpdated = false
    }

    /**
     * The position a held-back item goes back to, or -1 while the list is still shorter.
     */
    private fun insertionIndex(items: List<FeedItem>, position: Int): Int =
        if (position <= items.size) position else -1

    /**
     * An empty list is only logged to analytics and stays empty, so a first page can't come
     * through here.
     */
    fun addArticles(newArticles: List<FeedItem>) {
        if (items.isEmpty()) {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorEmptyArticlesWhenAdd"))
            return
        }

        val oldCount = items.size
        if (!items.isEmpty() && items.last() is RateMePromptItem) {
            items.removeAt(items.size - 1)
        }
        items.addAll(newArticles)
        items.add(RateMePromptItem())
        // Start is the old trailing row's slot: with 21 rows (prompt at 20), ten new articles land
        // at 20..29, the prompt moves to 30, and position 20 with count 10 is reported.
        notifyItemRangeInserted(oldCount - 1, newArticles.size)
        loadingMore = false

        // Fewer than ten results means the source is exhausted, so paging stops and the trailing
        // row is removed.
        if (newArticles.size < 10) {
            collectionUpdated = true
            removeLoaderLater()
        }
        // Only keys after oldCount - 1 up to the new last index are restored; in the example above
        // that is 21..30.
        reinsertPendingItems(oldCount - 1, items.size - 1)
    }

    private fun reinsertPendingItems(startPosition: Int, endPosition: Int) {
        // Iterates a copy of the keys because matching entries are removed from the map inside the
        // loop.
        for (key in ArrayList(pendingInserts.keys)) {
            val position = key
            if (startPosition + 1 <= position && position <= endPosition) {
                val tracked = insertionIndex(items, key)
                if (tracked >= 0) {
                    items.add(tracked, pendingInserts[key]!!)
                    notifyItemInserted(tracked)
                    pendingInserts.remove(key)
                }
            }
        }
    }

    /**
     * Fires when the list holds at least ten rows and the bound index is among the last four; with
     * 20 rows, indices 16 to 19 qualify. The offset counts only ArticleItem rows, so the prompt
     * row doesn't shift it.
     */
    open fun loadMoreIfNeeded(index: Int) {
        if (items.size >= 10 && items.size - 5 < index && !loadingMore && !collectionUpdated) {
            loadingMore = true
            presenter.showArticles(
                items.filterIsInstance<ArticleItem>().size,
                10
            )
            addLoaderLater()
        }
    }

    fun resetLoadingState() {
        loadingMore = false
        removeLoaderLater()
    }

    /**
     * The check runs now, but the posted removal drops whatever row is last when it executes.
     */
    private fun removeLoaderLater() {
        if (!items.isEmpty() && items.last() is RateMePromptItem) {
            Handler().post { removeLoaderItem(this) }
        }
    }

    protected fun addLoaderLater() {
        if (!items.isEmpty() && items.last() !is RateMePromptItem) {
            Handler().post { addLoaderItem(this) }
        }
    }

    companion object {
        private fun removeLoaderItem(adapter: ArticleFeedAdapter2) {
            adapter.items.removeAt(adapter.items.size - 1)
            // After the removal, size equals the old last index, so that is the position reported.
            adapter.notifyItemRemoved(adapter.items.size)
        }

        private fun addLoaderItem(adapter: ArticleFeedAdapter2) {
            adapter.items.add(RateMePromptItem())
            adapter.notifyItemInserted(adapter.items.size - 1)
        }
    }

    /**
     * Only types 0, 1, 2 and 5 are accepted; 1 and 2 share a layout and differ only in the primary
     * flag, and any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                val item = LayoutInflater.from(parent.context).inflate(R.layout.item_article_big, parent, false)
                BigArticleViewHolder(item)
            }
            1 -> {
                val item =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false)
                ArticleViewHolder(item, false)
            }
            2 -> {
                val itemB = LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false)
                ArticleViewHolder(itemB, true)
            }
            5 -> {
                val item = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
                PlaceholderViewHolder(item)
            }
            else -> throw IllegalArgumentException("not right type of article item")
        }
    }

    inner class ArticleViewHolder(view: View, primary: Boolean) : ArticleAViewHolder(view, primary) {
        override val itemType: String = "Feed"
    }

    inner class BigArticleViewHolder(view: View) : ArticleBViewHolder(view) {
        override val itemType: String = "Feed"
    }
}
