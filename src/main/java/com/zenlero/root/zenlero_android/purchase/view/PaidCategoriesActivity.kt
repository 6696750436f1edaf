/*
 * Base screen for subscription purchases: a horizontally paging carousel of paid categories with a
 * dot indicator, under a collapsing app bar that shows its title only when fully collapsed.
 * Subclasses must set their layout before calling super.onCreate, since it reads the toolbar and
 * container at once, and later pass their categories to showCategories. One Handler drives
 * auto-advance: onStart starts it, each step and each idle scroll reschedule it, and a drag or
 * onStop cancels it.
 */
package com.zenlero.root.zenlero_android.purchase.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import extensions.resolveColorAttr
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.main.view.PresenterActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import config.ConfigDataManager
import pa.CategoriesAdapter
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import app.rx.requireActivityView as activity

abstract class PaidCategoriesActivity: PresenterActivity() {
    protected val appBarLayout by activity<AppBarLayout>(R.id.subscriptionAppBarLayout)
    protected val collapsingToolbar by activity<CollapsingToolbarLayout>(R.id.subscriptionCollapsingToolbar)
    protected val container by activity<ViewGroup>(R.id.acSubscriptionContainer)
    protected val pagerIndicator by activity<ScrollingPagerIndicator>(R.id.rvPagerIndicator)
    protected val toolbar by activity<Toolbar>(R.id.toolbarPurchase)

    private val categoriesRv by activity<RecyclerView>(R.id.rvPaidCategories)

    private var handler: Handler? = null

    companion object {
        private val TAG = "#MY " + PaidCategoriesActivity::class.java.simpleName

        /**
         * The subscription screen the server's config offers: YoMoney when it enables YoMoney
         * payments (android_yomoney), otherwise Google Play.
         */
        fun subscriptionIntent(context: Context): Intent = Intent(context,
                if (ConfigDataManager().config.yomoneyEnabled == true) YoMoneyActivity::class.java
                else SubscriptionActivity::class.java)
    }

    /**
     * Removing the old callbacks first keeps at most one 7000 ms countdown alive, so onStart and
     * repeated idle states cannot stack timers.
     */
    private fun scheduleAutoScroll() {
        handler?.removeCallbacksAndMessages(null)
        handler = Handler().apply {
            postDelayed({
                scrollToNextPage()
            }, 7000)
        }
    }

    /**
     * Targets the item after the first visible one, e.g. page 2 visible scrolls to 3, then
     * restarts the countdown; the cast needs the LinearLayoutManager that showCategories installs.
     */
    private fun scrollToNextPage() {
        categoriesRv.smoothScrollToPosition((categoriesRv.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition() + 1)
        scheduleAutoScroll()
    }

    private fun setupCollapsingToolbar() {

        collapsingToolbar.title = " "
        applyPrimaryStatusBar()

        // Remembers that the collapsed look is applied, so the expanded branch runs once per
        // return instead of on every offset change.
        var isShow = false

        // Collapsed only when the offset reaches the full scroll range, e.g. offset -300 with
        // totalScrollRange 300; any other offset counts as expanded.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                //  Collapsed
                collapsingToolbar.title = "Подписка"
                isShow = true
                applyAdaptiveStatusBar()
            } else if (isShow) {
                //Expanded
                collapsingToolbar.title = " "
                isShow = false
                applyPrimaryStatusBar()
            }
        })
    }

    private fun fadeInContainer() {
        // Setting alpha 0 before making it visible means the 180 ms accelerating fade starts from
        // fully transparent.
        container.alpha = 0f
        container.visibility = View.VISIBLE
        container.animate().setInterpolator(AccelerateInterpolator()).alpha(1f)
                .setDuration(180).start()
    }

    /**
     * An empty list is only logged and leaves the adapter unset; the layout manager, snapping,
     * indicator and sizing are still applied.
     */
    protected fun showCategories(categories: List<*>) {
        if (categories.isEmpty()) {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorEmptyPaidCategories"))
        }

        if (categories.isNotEmpty()) {
            categoriesRv.adapter = CategoriesAdapter(categories)
        }

        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false)
        categoriesRv.layoutManager = manager
        manager.initialPrefetchItemCount = categories.size
        // showCategories must run once per activity: a second PagerSnapHelper on the same
        // RecyclerView throws IllegalStateException, since a fling listener is already set.
        PagerSnapHelper().attachToRecyclerView(categoriesRv)
        pagerIndicator.attachToRecyclerView(categoriesRv)
        // Keeps the dot count odd: 4 categories show 5 dots, 5 show 5.
        pagerIndicator.setVisibleDotCount(if (categories.size % 2 == 0) categories.size + 1
        else categories.size)

        categoriesRv.layoutParams.width = categoriesRv.width
        // Carousel and app bar both take 45% of the screen height, e.g. 2000 gives 900, truncated
        // by toInt.
        categoriesRv.layoutParams.height = (getScreenHeight() * 0.45).toInt()
        appBarLayout.layoutParams.height = (getScreenHeight() * 0.45).toInt()
        categoriesRv.requestLayout()

        // The idle state after any scroll, automatic or by hand, restarts the countdown; dragging
        // cancels it so the page does not move under the finger.
        categoriesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleAutoScroll()
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    handler?.removeCallbacksAndMessages(null)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(toolbar)
        // Tints the navigation icon with the theme's colorPrimary, skipped when the toolbar has
        // none.
        val unwrappedDrawable = toolbar.navigationIcon
        if (unwrappedDrawable != null) {
            DrawableCompat.setTint(unwrappedDrawable,
                    resolveColorAttr(this, R.attr.colorPrimary))

        }
        fadeInContainer()
        setupCollapsingToolbar()
    }

    override fun onStart() {
        super.onStart()
        scheduleAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        // Drops the pending step so no scroll is posted while the screen is stopped.
        handler?.removeCallbacksAndMessages(null)
    }
}
