/*
 * Feeds an article list RecyclerView on top of ArticleFeedAdapter2, adding holders for a promo
 * carousel, a rate-me card and a banner. Items live in the inherited items list, and rate-me and
 * banner callbacks remove entries from it and call notifyItemRemoved. After a rating, removal is
 * postponed: the index of the last SeparatorItem is stored in pendingRemovePosition, and bindItem
 * later removes it in a posted task, once binding has moved away from it. Banner clicks shift that
 * stored index so it keeps pointing at the same item.
 */
package app.article.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.article.item.FeedItem
import app.article.item.ItemTypeSix
import app.article.item.ItemTypeTwelve
import app.article.item.SeparatorItem
import app.article.presenter.BaseArticlesPresenter
import app.di.DataComponent
import app.rx.RateMeHelper
import app.rx.requireViewHolderView
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.model.Promo
import app.ui.binding.RateMeBinding
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ArticleListAdapter(presenter: BaseArticlesPresenter,
                         articles: ArrayList<FeedItem>,
                         private val articleListNavigation: DataComponent)
    : ArticleFeedAdapter2(presenter, articles, articleListNavigation) {

    /**
     * Index of an item waiting to be removed, or -1 when none. It is set by onRated, reset to -1
     * when bindItem schedules the removal, and decremented when the banner ahead of it is removed.
     */
    private var pendingRemovePosition: Int = -1

    /**
     * Scans items from the end and returns the index of the last SeparatorItem, or null when there
     * is none, which callers treat as nothing to remove.
     */
    private fun findPromoPosition(): Int? {
        val promo = items.reversed()
                .firstOrNull { item -> item is SeparatorItem }

        return promo?.let { items.indexOf(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun bindItem(viewHolder: BaseViewHolder, index: Int) {
        super.bindItem(viewHolder, index)

        // The base bind runs first; a promo holder then gets its carousel only when the item at
        // this index is an ItemTypeSix.
        if (viewHolder is PromoViewHolder && items[index] is ItemTypeSix) {
            val promo = items[index] as ItemTypeSix
            viewHolder.bindPromos(promo.promos)
        }

        if (pendingRemovePosition < 0) return

        // Keep the pending item while the bound position is near it
        if (index <= pendingRemovePosition + BATCH_SIZE
                && index >= pendingRemovePosition - BATCH_SIZE) {
            return
        }

        // Removal also waits until the list has more than BATCH_SIZE * 3 = 15 items, and until
        // then the field stays set so later binds try again. Example: with pending index 20, an
        // index from 15 to 25 keeps it, while binding index 26 with 30 items schedules it.
        if (BATCH_SIZE * 3 < items.size) {
            val removePosition = pendingRemovePosition
            pendingRemovePosition = -1
            // The change is posted rather than made inline because RecyclerView does not allow
            // adapter changes while it is binding. The index is copied into a local first, since
            // the field is reset before the task runs.
            Handler().post {
                items.removeAt(removePosition)
                notifyItemRemoved(removePosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            6 -> {
                val itemPromo = LayoutInflater.from(parent.context).inflate(R.layout.item_promo, parent, false)
                PromoViewHolder(itemPromo)
            }
            3 -> {
                val binding = RateMeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RateMeViewHolder(binding.root).apply {
                    setListener(object : RateMeListener {
                        override fun onRated() {
                            // A rating does not remove anything at once; it marks the index for
                            // bindItem, or stores -1 when no SeparatorItem exists.
                            pendingRemovePosition = findPromoPosition() ?: -1
                            RateMeHelper.setRateMeCompleted(App.context)
                        }

                        override fun onAskLater() {
                            RateMeHelper.scheduleReminder(App.context)
                            // Unlike onRated, the later and never choices remove the item
                            // immediately.
                            findPromoPosition()?.let {
                                items.removeAt(it)
                                notifyItemRemoved(it)
                            }
                        }

                        override fun onDontAskAgain() {
                            RateMeHelper.setRateMeCompleted(App.context)
                            findPromoPosition()?.let {
                                items.removeAt(it)
                                notifyItemRemoved(it)
                            }
                        }
                    })
                }
            }
            12 -> {
                val vh = LayoutInflater.from(parent.context).inflate(R.layout.item_yomoney_banner, parent, false)
                YoMoneyBannerViewHolder(vh)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    inner class PromoViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val rvPromo: RecyclerView by requireViewHolderView(R.id.rvItemPromo)
        val indicator: ScrollingPagerIndicator by requireViewHolderView(R.id.indicatorPromo)

       /**
        * The carousel, page snapping and indicator are set up only on the first bind. A recycled
        * holder keeps its existing adapter and list, so promos passed on later binds are not
        * applied.
        */
       fun bindPromos(promos: List<Promo>) {
           if (rvPromo.adapter == null) {
               rvPromo.adapter = PromoPairAdapter(promos, articleListNavigation)
               rvPromo.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
               PagerSnapHelper().attachToRecyclerView(rvPromo)
               indicator.attachToRecyclerView(rvPromo)
           }
       }
    }

    inner class YoMoneyBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val btn: Button by requireViewHolderView(R.id.yomoney_banner_btn)

        init {
            btn.setOnClickListener { v -> openYoMoney() }
            itemView.setOnClickListener { view -> openYoMoney() }
        }

        /**
         * Logs the click, drops the banner when it sits at index 0, then navigates. Example: with
         * pendingRemovePosition 8, removing index 0 moves that item to 7, so the field is
         * decremented to match.
         */
        private fun openYoMoney() {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("YoMoneyBannerClicked"))
            if (items[0] is ItemTypeTwelve) {
                items.removeAt(0)
                notifyItemRemoved(0)
                if (pendingRemovePosition > 0) pendingRemovePosition--
            }
            articleListNavigation.navigate()
        }
    }

    companion object {
        private const val BATCH_SIZE = 5
    }
}
