/*
 * Adapts a list of FeedItem objects to a RecyclerView on top of BaseFeedAdapter. getItemViewType
 * maps each item to an integer code, bindItem fills article holders and hands every other holder
 * to the base class, and recycleHolder cleans holders up. ArticleViewHolder shows one article,
 * loads its picture with Glide and dims the row when the viewed-articles preference is on and the
 * presenter reports the article as viewed. That preference lives in one adapter field shared by
 * all holders and is re-read when the presenter emits a setting-change event.
 */
package app.article.adapter

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.article.item.ArticleGroupItem
import app.article.item.ArticleHeaderItem
import app.article.item.FeedItem
import app.article.item.HeaderItem
import app.article.item.ItemTypeNine
import app.article.item.ItemTypeSix
import app.article.item.ItemTypeTwelve
import app.article.item.RateMePromptItem
import app.article.item.SeparatorItem
import app.article.item.ArticleItem
import app.article.presenter.ArticlePresenter
import app.di.DataComponent
import app.article.model.ArticleHistory.ArticleEvent
import app.rx.DateUtils
import app.rx.RxTransformers
import app.rx.requireViewHolderView
import app.settings.PrefKey
import app.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory
import rx.Subscription

abstract class ArticleFeedAdapter(
    protected open val presenter: ArticlePresenter,
    feedItems: ArrayList<FeedItem>,
    dataComponent: DataComponent? = null
) : BaseFeedAdapter(dataComponent, feedItems) {

    /**
     * Read once from preferences when the adapter is built, defaulting to false. Each bound
     * holder's settings subscription overwrites it, and as an inner-class field it applies to
     * every holder of this adapter.
     */
    private var viewedArticles = App.injector.getPreferences()
            .getBoolean(PrefKey.ViewedArticles.key, false)

    /**
     * setItems resets this to false; nothing else in this class sets it.
     */
    protected var isUpdating = false

    /**
     * Any holder that is not a BaseViewHolder fails this cast with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder as BaseViewHolder, position)

    /**
     * Routed through recycleHolder so subclasses can extend recycling.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = recycleHolder(holder as BaseViewHolder)

    override fun getItemCount() = items.size

    /**
     * Branches are tested in order, so an item matching two of these types gets the earlier code;
     * an item matching none gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when (item) {
            is ArticleGroupItem -> {
                // The code depends on the item's neighbours. In [Header, Group, Group, Group,
                // Group], position 4 follows exactly three groups preceded by a header, so it gets
                // 2. Position 1 can never get 2, because a run that starts at index 0 is not
                // counted.
                if (isArticleGroupEnd(position)) 2 else 1
            }
            is HeaderItem -> 0
            is SeparatorItem -> 3
            is RateMePromptItem -> 5
            is ItemTypeSix -> 6
            is ArticleHeaderItem -> 7
            is ItemTypeNine -> 9
            is ItemTypeTwelve -> 12
            else -> -1
        }
    }

    /**
     * Whatever item sits at an article holder's position must be an ArticleItem, or the cast
     * throws.
     */
    override fun bindItem(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is ArticleViewHolder -> {
                val item = items[position] as ArticleItem
                holder.bind(item)
            }
            else -> super.bindItem(holder, position)
        }
    }

    /**
     * Gates the dimming in openArticle; subclasses return false to keep rows at full opacity after
     * a click.
     */
    open fun isFadeEnabled() = true

    fun hasItems() = items.isNotEmpty()

    // True when the items right before [position] are a run of exactly one or three
    // ArticleGroupItems that follows another item.
    private fun isArticleGroupEnd(position: Int): Boolean {
        return when {
            position > 3
                    && items[position -1] is ArticleGroupItem
                    && items[position -2] is ArticleGroupItem
                    && items[position -3] is ArticleGroupItem
                    && items[position -4] !is ArticleGroupItem -> true
            position > 1
                    && items[position -1] is ArticleGroupItem
                    && items[position -2] !is ArticleGroupItem -> true
            else -> false
        }
    }

    /**
     * Hook run by setItems after the list has been replaced, so it sees the new contents.
     */
    open fun onListChanged() {
        // Override
    }

    /**
     * For article holders, resetSubscriptions restores full alpha and drops both subscriptions, so
     * a reused row gets no updates from its previous article.
     */
    open fun recycleHolder(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ArticleViewHolder -> {
                holder.resetSubscriptions()
            }
        }
    }

    /**
     * Swaps the contents and redraws everything with a full notifyDataSetChanged.
     */
    open fun replaceItems(newArticles: List<FeedItem>) {
        setItems(newArticles)
        notifyDataSetChanged()
    }

    /**
     * Protected so subclasses can swap the list and send finer-grained change notifications
     * themselves.
     */
    protected fun setItems(newArticles: List<FeedItem>) {
        isUpdating = false
        items.clear()
        items.addAll(newArticles)
        onListChanged()
    }


    /**
     * Subclasses supply the views and itemType. dateText is nullable, so layouts without a date
     * are allowed. itemType is sent as the "type" value of the ArticleViewed analytics event.
     */
    abstract inner class ArticleViewHolder(itemView: View) : BaseViewHolder(itemView) {

        abstract val dateText: TextView?
        abstract val icImages: ImageView
        abstract val icVideo: ImageView
        abstract val ivPicture: ImageView
        abstract val nameText: TextView
        abstract val ratingText: TextView
        abstract val itemType: String

        /**
         * Stays 0 until bind runs. refreshViewedState reads it to query the presenter.
         */
        private var articleId: Int = 0
        /**
         * Holds the viewed-state query for the current article.
         */
        private var subscription: Subscription? = null
        /**
         * Holds the presenter's settingChanges stream for this holder.
         */
        private var settingSubscription: Subscription? = null


        open fun bind(articleItem: ArticleItem) {
            ivPicture.tag = null

            val article = articleItem.article

            nameText.text = article.article.name
            ViewUtils.setVisible(icVideo, article.article.withVideo)
            ViewUtils.setVisible(icImages, article.article.withImages)
            ratingText.text = article.article.formattedRating()
            dateText?.text = DateUtils.formatShortDate(article.article.date)

            // Must be set before refreshViewedState below, which queries the presenter with this
            // id.
            articleId = article.article.id

            // Glide shows the placeholder until the bitmap arrives, center-crops it and caches the
            // source data on disk.
            Glide.with(itemView.context).load(article.article.picture)
                    .asBitmap()
                    // placeholder drawable resource
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(BitmapImageViewTarget(ivPicture))


            // The listener captures this bind's article, and a rebind replaces it.
            itemView.setOnClickListener { openArticle(article) }

            refreshViewedState()

            // The old subscription is dropped first, so a rebound holder keeps only one. When the
            // setting changes, the handler re-reads the preference into the shared field and
            // refreshes this row. Errors are only logged.
            settingSubscription?.unsubscribe()
            settingSubscription = presenter.settingChanges()
                    .compose(RxTransformers.schedulers())
                    .subscribe(
                            { event ->
                                if (event == ArticleEvent.VIEWED_ARTICLES_SETTING_CHANGED) {
                                    viewedArticles = App.injector.getPreferences()
                                            .getBoolean(PrefKey.ViewedArticles.key, false)
                                    refreshViewedState()
                                }
                            }, { e: Throwable ->
                                Log.e(TAG, e.message, e)
                            }
                    )
        }

        /**
         * The earlier query is cancelled first, so a late result for a previously bound article
         * cannot set this row's alpha. With the setting on, a viewed article shows at 0.5 and any
         * other at 1.0. With it off, the row goes to 1.0 at once.
         */
        open fun refreshViewedState() {
            subscription?.unsubscribe()
            subscription = null

            if (viewedArticles) {
                subscription = presenter.isViewed(articleId)
                        .compose(RxTransformers.schedulers())
                        .subscribe { isViewed ->
                            itemView.alpha = if (isViewed) 0.5f else 1.0f
                        }
            } else {
                itemView.alpha = 1.0f
            }
        }

        /**
         * Marks the article read, opens it through the presenter and logs an ArticleViewed event.
         * The dim to 0.5 is posted to the current thread's looper, so it runs after the current
         * work.
         */
        open fun openArticle(articleWithCategory: ArticleWithCategory) {
            presenter.markArticleRead(articleWithCategory.article)

            val context = itemView.context

            presenter.openArticle2(context, articleWithCategory)
            if (isFadeEnabled() && viewedArticles) {
                Handler().post {
                    itemView.alpha = 0.5f
                }
            }

            AnalyticsTracker.instance.logEvent(
                    AnalyticsEvent("ArticleViewed")
                            .putString("name", articleWithCategory.article.name)
                            .putString("type", itemType))
        }

        /**
         * Called from recycleHolder. It leaves the holder with full alpha and no live
         * subscriptions until the next bind.
         */
        fun resetSubscriptions() {
            itemView.alpha = 1.0f

            subscription?.unsubscribe()
            subscription = null

            settingSubscription?.unsubscribe()
            settingSubscription = null
        }
    }

    /**
     * Binds the abstract views to the item_article_* ids. The class stays abstract because
     * itemType is left to subclasses.
     */
    abstract inner class ArticleAViewHolder(itemView: View, val isRightAligned: Boolean)
        : ArticleViewHolder(itemView) {
        override val nameText: TextView by requireViewHolderView(R.id.item_article_name)
        override val ratingText: TextView by requireViewHolderView(R.id.item_article_rating)
        override val dateText: TextView by requireViewHolderView(R.id.item_article_date)
        override val ivPicture: ImageView by requireViewHolderView(R.id.item_article_picture)
        override val icVideo: ImageView by requireViewHolderView(R.id.item_article_cam_icon)
        override val icImages: ImageView by requireViewHolderView(R.id.item_article_images_icon)
    }

    /**
     * Same as ArticleAViewHolder, but with the item_b_* ids and no alignment flag.
     */
    abstract inner class ArticleBViewHolder(itemView: View) : ArticleViewHolder(itemView) {
        override val nameText: TextView by requireViewHolderView(R.id.item_b_article_name)
        override val ratingText: TextView by requireViewHolderView(R.id.item_b_article_rating)
        override val dateText: TextView by requireViewHolderView(R.id.item_b_article_date)
        override val ivPicture: ImageView by requireViewHolderView(R.id.item_b_article_picture)
        override val icVideo: ImageView by requireViewHolderView(R.id.item_b_article_cam_icon)
        override val icImages: ImageView by requireViewHolderView(R.id.item_b_article_images_icon)
    }

    companion object {
        val TAG = "#MY " + ArticleFeedAdapter::class.java.simpleName

        /**
         * True when the item just before [position] is the first ArticleGroupItem of a run.
         */
        private fun isFirstArticleInGroup(items: List<FeedItem>, position: Int): Boolean = when {
            // Example with [Header, Group, Group, Separator]: position 2 gives true because index
            // 0 is not a group and index 1 is. Position 1 gives false because index 0 is the
            // header. Any position equal to the list size gives false.
            position < 1 || position >= items.size -> false
            position == 1 -> items[0] is ArticleGroupItem
            else -> items[position - 2] !is ArticleGroupItem && items[position - 1] is ArticleGroupItem
        }

        /**
         * Unlike the function above, this checks the item at [position] itself: it must be a
         * group, and the next item must not be one. The last index is true when the final item is
         * a group.
         */
        private fun isLastArticleInGroup(items: List<FeedItem>, position: Int): Boolean = when {
            position >= items.size -> false
            position == items.size - 1 -> items.last() is ArticleGroupItem
            else -> items[position + 1] !is ArticleGroupItem && items[position] is ArticleGroupItem
        }

        /**
         * Shifts [articlePosition] by one at the edges of an article group; returns -1 when
         * the position lies past the end of [items].
         */
        fun getDividerOffset(items: List<FeedItem>, articlePosition: Int): Int {
            // articlePosition equal to items.size passes this check; both helpers then return
            // false, so the result is the size itself.
            if (articlePosition > items.size) {
                return -1
            }

            // With [Header, Group, Group, Separator]: 1 gives 1, 2 gives 3 because index 1 starts
            // a run, and 3 gives 3.
            return if (isFirstArticleInGroup(items, articlePosition) || isLastArticleInGroup(items, articlePosition)) {
                articlePosition + 1
            } else {
                articlePosition
            }
        }
    }
}
