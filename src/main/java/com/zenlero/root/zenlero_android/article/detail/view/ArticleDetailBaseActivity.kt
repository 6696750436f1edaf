/*
 * Base screen for showing one article: it fills the header views, loads the cover picture, feeds
 * content blocks from the presenter into a list and attaches a bottom sheet asking for a purchase.
 * onCreate reads the article from saved state or from the launch intent, then wires the toolbar,
 * app bar, scroll listener and list; subclasses must set the app bar, toolbar and scroll view
 * before that runs. While the article is open it builds an InterestModel, flags it on reading to
 * the end, opening the picture or sharing, and times visible periods across onStop and onRestart.
 * onDestroy sends the interest through the presenter if enough time was spent.
 */
package com.zenlero.root.zenlero_android.article.detail.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory
import com.zenlero.root.zenlero_android.bottomsheet.BottomBehavior
import com.zenlero.root.zenlero_android.main.model.InterestModel
import com.zenlero.root.zenlero_android.main.view.PresenterActivity
import com.zenlero.root.zenlero_android.main.view.ProgressView
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import article.detail.view.BaseView
import content.ContentItemDecoration
import di.ArticleDetailModule
import di.InterestComponent
import app.article.adapter.CompactImagePagerAdapter
import pager.ImageScalePageListener
import article.detail.presenter.ArticleDetailPresenter
import purchase.AskPurchaseFragment
import extensions.getThemeColor
import app.rx.DateUtils
import app.rx.TextMetrics
import app.rx.requireActivityView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.zenlero.root.zenlero_android.article.model.ArticleImage

abstract class ArticleDetailBaseActivity : PresenterActivity(), BaseView {

    private val adapter by lazy { interestComponent.adapter() }
    private val bottomBehavior by lazy { BottomBehavior(askPurchaseObfuscator) }
    private var articleWithCategory: ArticleWithCategory? = null
    private var interest: InterestModel? = null
    private val contentRecyclerView by requireActivityView<RecyclerView>(R.id.article_detail_content)
    private val askPurchaseContainer by requireActivityView<View>(R.id.article_detail_ask_purchase_container)
    private val askPurchaseObfuscator by requireActivityView<View>(R.id.article_detail_coordinator_obfuscator)
    private val interestComponent: InterestComponent by lazy {
        App.injector.articleDetailComponent().activity(this).module(ArticleDetailModule(bottomBehavior, this)).build()
    }
    private var toolbar: Toolbar? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var appBarLayout: AppBarLayout? = null
    protected lateinit var mNestedScrollView: NestedScrollView
    private lateinit var nameView: TextView
    private lateinit var categoryView: TextView
    private lateinit var ratingText: TextView
    private lateinit var readingTimeText: TextView
    private lateinit var dateText: TextView
    /**
     * Milliseconds of earlier visible periods, added to in onRestart.
     */
    private var elapsedTime = 0L
    /**
     * Milliseconds of the last visible period, measured in onStop.
     */
    private var pausedTime = 0L
    /**
     * Long.MAX_VALUE means no period is being timed.
     */
    private var startTime: Long = Long.MAX_VALUE
    private val stopHandler = Handler()
    /**
     * Posted from onStop. If it runs before onRestart, timing stops, and a later commitInterest
     * sends nothing.
     */
    private val stopTimingRunnable = Runnable { startTime = Long.MAX_VALUE }

    protected fun getArticleWithCategory(): ArticleWithCategory? {
        return articleWithCategory
    }

    protected fun getAppBarLayout(): AppBarLayout? {
        return appBarLayout
    }

    private fun getScrollPosition(): IntArray {
        // Index 0 is the horizontal offset and index 1 the vertical one, the layout that
        // restoreScrollPosition reads back.
        return intArrayOf(mNestedScrollView.getScrollX(), mNestedScrollView.getScrollY())
    }

    private fun bindScrollListener() {
        mNestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view,
                                                      _,
                                                      y,
                                                      _,
                                                      _ ->
                onScrolledToEnd(view, y)
            })
    }

    // Marks the article as read once the user scrolls close to the end of long content.
    private fun onScrolledToEnd(
        scrollView: NestedScrollView,
        y: Int
    ) {
        val marginToEnd = 600
        val minContentHeight = 1000
        val childHeight = scrollView.getChildAt(0).getMeasuredHeight()
        val measuredHeight = scrollView.getMeasuredHeight()
        // The scroll range still left below the first screen. For example, a 3000 px child in a
        // 1500 px view gives 1500. That passes the 1000 px minimum, and y only needs to exceed 900
        // to count as the end.
        val contentHeight = childHeight - measuredHeight
        // Only switches the flag once. Short content under the minimum never marks the article as
        // read.
        if (contentHeight > minContentHeight && y + marginToEnd > contentHeight && (interest != null) && !(interest!!.isReadToTheEnd)) {
            interest = interest?.copy(isReadToTheEnd = true)
        }
    }

    private fun setupAppBarListener() {
        val minShowingAreaInPx = 180
        appBarLayout?.let { abLayout ->
            val appBarScrollRange = intArrayOf(-1)
            val showingObject = arrayOfNulls<Boolean>(1)
            abLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                if (appBarScrollRange[0] == -1) {
                    // The scroll range is taken from the first callback only and reused
                    // afterwards.
                    appBarScrollRange[0] = layout.totalScrollRange
                }

                // With a range of 600 and an offset of -450, only 150 px stay visible, below 180,
                // so the title appears. articleWithCategory must be set by then. This branch runs
                // again on every offset change while collapsed.
                if (appBarScrollRange[0] + verticalOffset < minShowingAreaInPx) {
                    collapsingToolbar?.title =
                        articleWithCategory!!.article.name
                    showingObject[0] = true
                    onCollapsed()
                } else if (showingObject[0] != null && showingObject[0]!!) {
                    // A blank title hides the article name while the picture is visible.
                    collapsingToolbar?.title = " "
                    showingObject[0] = false
                    onExpanded()
                }
            })
        }
    }

    /**
     * The collapsed app bar shows the toolbar colour under the status bar, the expanded one the
     * picture.
     */
    protected open fun onCollapsed() {
        applyAdaptiveStatusBar()
    }

    protected open fun onExpanded() {
        applyPrimaryStatusBar()
    }

    protected fun initInterest(
        period: Int? = null,
        openFrom: Byte = OpenFrom.UNEXPECTED.code
    ) {
        // Restarts timing from zero. If no article is set yet, no new interest is made and the old
        // value stays.
        startTime = System.currentTimeMillis()
        elapsedTime = 0L
        articleWithCategory?.article?.let { model ->
            interest = InterestModel(
                model.id,
                model.artType.toByte(),
                openFrom,
                idCategory = model.idCategory,
                countSymbols = model.description.length,
                idRecommendation = period
            )
        }
    }

    override fun showRemovedMessage() {
        ProgressView.showMessage(this, "Статья удалена из избранного")
    }

    // Sends the collected interest when the article was viewed for more than 10 seconds.
    protected fun commitInterest() {
        val model = interest
        if (model != null) {
            val elapsedSeconds =
                (elapsedTime + System.currentTimeMillis() - startTime) / 1000
            if (elapsedSeconds > 10L) {
                val updatedInterest =
                    model.copy(readingSeconds = elapsedSeconds.toInt())
                (presenter as ArticleDetailPresenter).logInterest2(updatedInterest)
            }
        }
        // The state is cleared whether or not anything was sent, so a second call sends nothing.
        interest = null
        startTime = Long.MAX_VALUE
        elapsedTime = 0L
    }

    protected open fun bindArticle(
        articleWithCategory: ArticleWithCategory,
        imageView: ImageView
    ) {
        // Subclasses call this once they have the article and their header image view.
        bindViews(articleWithCategory, imageView)
        updateAdapter(articleWithCategory)
    }

    protected fun bindViews(
        articleWithCategory: ArticleWithCategory,
        imageView: ImageView
    ) {
        nameView.text = articleWithCategory.article.name
        ratingText.text = articleWithCategory.article.formattedRating()
        val readingMinutes = TextMetrics.estimateReadingMinutes(articleWithCategory.article.description)
        categoryView.text = articleWithCategory.category.name
        readingTimeText.text = resources.getString(R.string.reading_time_detail, readingMinutes)
        dateText.text =
            DateUtils.formatShortDate(articleWithCategory.article.date)
        imageView
            .setOnClickListener { view ->
                interest = interest?.copy(isPictureOpened = true)
                AnalyticsTracker.instance.logEvent(AnalyticsEvent("DetailPictureOpened"))
                showFullImage(
                    articleWithCategory.article.picture,
                    imageView.drawable)
            }
        // A placeholder is shown while loading, and the source data is cached on disk.
        Glide.with(this).load(articleWithCategory.article.picture).asBitmap().placeholder(R.drawable.placeholder_circle)
            .diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(BitmapImageViewTarget(imageView))
    }

    private fun updateAdapter(articleWithCategory: ArticleWithCategory) {
        // The cast relies on onCreate having assigned an ArticleDetailPresenter.
        adapter.setItems((presenter as ArticleDetailPresenter).buildBlocksWithAuthor(articleWithCategory))
    }

    protected fun setArticleWithCategory(
        articleWithCategory: ArticleWithCategory?
    ) {
        this.articleWithCategory = articleWithCategory
    }

    protected fun setAppBarLayout(appBarLayout: AppBarLayout?) {
        this.appBarLayout = appBarLayout
    }

    protected fun setCollapsingToolbar(collapsingToolbar: CollapsingToolbarLayout?) {
        this.collapsingToolbar = collapsingToolbar
    }

    protected fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    private fun restoreScrollPosition(position: IntArray?) {
        if (position != null) {
            val nestedScrollView = mNestedScrollView
            // Posted so the scroll runs after the view has been laid out; scrolling earlier could
            // be clamped to an empty content height.
            nestedScrollView.post { nestedScrollView.smoothScrollTo(position[0], position[1]) }
        }
    }

    private fun showFullImage(url: String, placeholder: Drawable) {
        // A full-screen dialog with a transparent window shows one image, closed by its own
        // button.
        val dialog = Dialog(this, R.style.FullImgTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnDismissListener { }
        val view = layoutInflater.inflate(R.layout.screen_full_image, null)
        val imgView = view.findViewById<ImageView>(R.id.screen_full_image_img)
        val closeButton = view.findViewById<ImageView>(R.id.screen_full_image_close_btn)
        closeButton.setOnClickListener { view -> dialog.dismiss() }
        Glide.with(this).load(url).asBitmap().placeholder(placeholder).animate(R.anim.fade_in)
            .into(imgView)
        dialog.addContentView(
            view,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT))
        dialog.show()
    }

    override fun showImageGallery(gallery: List<ArticleImage>, position: Int) {
        val dialog = Dialog(this, R.style.FullImgTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnDismissListener(DialogInterface.OnDismissListener({}))
        val view = layoutInflater.inflate(R.layout.screen_opened_images, null)
        val viewPager = view.findViewById<ViewPager>(R.id.screen_opened_images_view_pager)
        val closeButton = view.findViewById<ImageView>(R.id.screen_opened_images_close_btn)
        val positionLabel = view.findViewById<TextView>(R.id.screen_opened_images_position)
        // For position 0 in three images the label reads "1 из 3". A single image gets no label.
        positionLabel.text = if (gallery.size > 1) (position + 1).toString() + " из " + gallery.size else ""
        viewPager.adapter =
            CompactImagePagerAdapter(
                gallery
            )
        // The pager opens at the tapped image. ImageScalePageListener is given the label and the
        // count so it can react to page changes.
        viewPager.currentItem = position
        viewPager.addOnPageChangeListener(
            ImageScalePageListener(
                viewPager,
                0.85f,
                positionLabel,
                gallery.size))
        closeButton.setOnClickListener { view ->
            viewPager.adapter = null
            viewPager.clearOnPageChangeListeners()
            dialog.dismiss()
        }
        dialog.addContentView(
            view,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT))
        dialog.show()
    }

    override fun showSavedMessage() {
        ProgressView.showMessage(this, "Статья сохранена в избранном")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dropping the saved fragment state stops super.onCreate from recreating fragments. The
        // purchase fragment is added again further below.
        if (savedInstanceState != null) savedInstanceState.remove("android:fragments")
        presenter = ArticleDetailPresenter(this)
        super.onCreate(savedInstanceState)
        nameView = findViewById(R.id.article_detail_name)
        categoryView = findViewById(R.id.article_detail_category)
        ratingText = findViewById(R.id.article_detail_rating)
        readingTimeText = findViewById(R.id.article_detail_reading_time)
        dateText = findViewById(R.id.article_detail_date)
        val model = savedInstanceState?.getParcelable<ArticleWithCategory>("ARTICLE_KEY")
        // Saved state takes priority over the launch intent extra.
        articleWithCategory =
            if (model == null) intent.getParcelableExtra(
                "ARTICLE_KEY") as ArticleWithCategory?
            else model
        // Only set if a subclass called setToolbar before this runs. The same holds for the app
        // bar in setupAppBarListener.
        if (toolbar != null) {
            setupToolbar(toolbar!!)
            val navigationIcon = toolbar!!.navigationIcon
            if (navigationIcon != null) {
                DrawableCompat.setTint(navigationIcon, getThemeColor(R.attr.colorPrimary))
            }
        }
        setupAppBarListener()
        val openFrom =
            intent.extras?.getByte("OPEN_FROM_KEY") ?: OpenFrom.UNEXPECTED.code
        // Interest is only collected on a fresh start with a known source. It is not saved, so a
        // recreated screen collects none.
        if (savedInstanceState == null && openFrom != OpenFrom.UNEXPECTED.code)
            initInterest(openFrom = openFrom)
        // mNestedScrollView is lateinit, so the subclass must have assigned it before this call.
        bindScrollListener()
        contentRecyclerView.adapter = adapter
        contentRecyclerView.layoutManager = LinearLayoutManager(this)
        contentRecyclerView.addItemDecoration(ContentItemDecoration())
        (askPurchaseContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior = bottomBehavior
        val askPurchaseFragment = AskPurchaseFragment()
        askPurchaseFragment.setOnCloseListener {
            bottomBehavior.collapseSheet()
        }
        supportFragmentManager.beginTransaction().replace(R.id.article_detail_ask_purchase_container,
            askPurchaseFragment).commit()
        // Sets the initial status bar to match the expanded app bar, since the offset listener
        // never reports expansion first.
        onExpanded()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_article_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The interest is sent here, once per screen lifetime.
        commitInterest()
        contentRecyclerView.adapter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_share) {
            // Sharing needs a loaded article, because of the non-null assertion.
            interest = interest?.copy(wasShared = true)
            (this.presenter as ArticleDetailPresenter).share(articleWithCategory!!.article, this)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back within the delay cancels the reset. Either way, the last visible period
        // joins elapsedTime and a new period starts now.
        stopHandler.removeCallbacks(stopTimingRunnable)
        startTime = System.currentTimeMillis()
        elapsedTime += pausedTime
        pausedTime = 0
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d(TAG, "on restore state")
        // A value already read in onCreate is kept, and the saved copy is used only when it is
        // null.
        articleWithCategory = this.articleWithCategory ?: savedInstanceState.getParcelable("ARTICLE_KEY")
        restoreScrollPosition(savedInstanceState.getIntArray("SCROLL_STATE_KEY"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same keys that onCreate and onRestoreInstanceState read.
        val position = getScrollPosition()
        outState.putIntArray("SCROLL_STATE_KEY", position)
        outState.putParcelable("ARTICLE_KEY", articleWithCategory)
        Log.d(TAG, "saved scroll position X=" + position[0] + " Y=" + position[1])
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        val viewActive = 1000L
        // If startTime is still Long.MAX_VALUE, this value comes out negative.
        pausedTime = System.currentTimeMillis() - startTime
        // After one second stopped, the runnable stops timing. A destroy after that point then
        // sends nothing.
        stopHandler.postDelayed(
            stopTimingRunnable,
            viewActive
        )
    }

    companion object {
        fun launch(
            context: Context,
            articleWithCategory: ArticleWithCategory,
            openFrom: OpenFrom
        ) {
            // Always targets ArticleDetailActivity, with the same two extra keys that onCreate
            // reads.
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("ARTICLE_KEY", articleWithCategory)
            intent.putExtra("OPEN_FROM_KEY", openFrom.code)
            intent.setFlags(536870912)
            context.startActivity(intent)
        }

        private val TAG = "#MY " + ArticleDetailBaseActivity::class.java.getSimpleName()

        /**
         * The byte code goes into the launch intent and then into InterestModel.
         */
        enum class OpenFrom(
            val code:
            Byte
        ) {
            UNEXPECTED(0), LENT(1), RECOMMENDATION(2), POPULAR(3), VIDEO(4), SEARCH(5), AUTHOR(6);
        }
    }
}
