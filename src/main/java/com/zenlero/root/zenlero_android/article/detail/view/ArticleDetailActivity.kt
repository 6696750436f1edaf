/*
 * Shows an article's detail screen on top of ArticleDetailActivity2 and adds two image views
 * picked by article type: a pager for IMGS_TEXT articles and a grid list for IMGS articles.
 * bindArticle runs the base binding first and then both image binders; whichever type doesn't
 * match hides its view and drops its adapter. zoomImage lays an ExpandedImageView over the current
 * pager page, animates it larger, and fades in the image-text container; hideZoomedImage and the
 * back button undo this. onCreate assigns the base class's views before calling super.onCreate, so
 * they are set by the time the base class's onCreate runs.
 */
package com.zenlero.root.zenlero_android.article.detail.view

import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.article.adapter.ArticleImagesAdapter
import app.article.adapter.ImagePagerAdapter
import app.rx.requireActivityView
import article.detail.presenter.ArticleDetailPresenter
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.article.list.adapter.ArticleImgLayoutManager
import com.zenlero.root.zenlero_android.article.model.ArticleTypes
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory
import article.detail.view.ArticleDetailView
import zoom.ExpandedImageView
import zoom.ZoomOutPageChangeListener

class ArticleDetailActivity : ArticleDetailActivity2(), ArticleDetailView {
    private val articleDetailContainer by requireActivityView<ViewGroup>(R.id.article_detail_container)
    /**
     * Nullable views and adapters, filled in onCreate and the bind methods and cleared again when
     * they don't apply.
     */
    private var imagesViewPager: ViewPager? = null
    private var pagerAdapter: ImagePagerAdapter? = null
    private var imageTextContainer: ViewGroup? = null
    private var expandedImage: ExpandedImageView? = null
    private var imagesRecyclerView: RecyclerView? = null
    private var imagesAdapter: ArticleImagesAdapter? = null

    companion object{
        private val TAG = "#MY ${ArticleDetailActivity::class.java.simpleName}"
    }

    private fun bindImagesRecycler(it: ArticleWithCategory) {
        val images = it.article.images
        if (images != null && it.article.artType == ArticleTypes.IMGS.type){
            // The cast throws ClassCastException if the presenter is not an
            // ArticleDetailPresenter.
            imagesAdapter = ArticleImagesAdapter(images, presenter as ArticleDetailPresenter)
            imagesRecyclerView?.adapter = imagesAdapter
            // An odd count gives count minus 3, so 5 images give 2. An even count gives -1, so 4
            // images give -1. This value is passed to the layout manager with 6.
            val res = if (images.size % 2 != 0) images.size - 3 else -1
            val lm = ArticleImgLayoutManager(this, 6, res)
            imagesRecyclerView?.layoutManager = lm
            imagesRecyclerView?.visibility = View.VISIBLE
        } else {
            // Clearing both the adapter and the field keeps an article of another type from
            // showing stale images.
            imagesRecyclerView?.visibility = View.GONE
            imagesRecyclerView?.adapter = null
            imagesAdapter = null
        }
    }

    private fun bindImagesPager(it: ArticleWithCategory) {
        val images = it.article.images
        if (images != null && it.article.artType == ArticleTypes.IMGS_TEXT.type) {
            imagesViewPager?.visibility = View.VISIBLE
            pagerAdapter = ImagePagerAdapter(images, presenter as ArticleDetailPresenter)
            imagesViewPager?.adapter = pagerAdapter
        } else {
            imagesViewPager?.visibility = View.GONE
            imagesViewPager?.adapter = null
            pagerAdapter = null
        }
    }

    override fun zoomImage() {
        val currentItem = imagesViewPager!!.currentItem
        Log.d(TAG, "current item = $currentItem")
        // The page view is found by a tag equal to its position. If no view carries that tag, the
        // null result fails the non-null ViewGroup type.
        val currentLayoutContainer: ViewGroup = imagesViewPager!!.findViewWithTag(currentItem)
        val frameLayoutParams = FrameLayout.LayoutParams(currentLayoutContainer.layoutParams.width, resources.getDimension(
            R.dimen.ac_detail_images_height).toInt())
        val initLoc = IntArray(2)
        currentLayoutContainer.getLocationOnScreen(initLoc)
        val marginStart = initLoc[0]
        val marginTop = initLoc[1]
        // Left and right margins take the page's screen x and top takes its screen y, so the
        // overlay starts over the page. Its height comes from the images-height dimension.
        frameLayoutParams.setMargins(marginStart, marginTop, marginStart, 0)
        Log.d(TAG, "x = ${initLoc[0]}, y = ${initLoc[1]}")
        expandedImage = ExpandedImageView(this, frameLayoutParams)
        expandedImage!!.setImage(pagerAdapter!!.images[currentItem])
        expandedImage!!.setOnClickListener { hideZoomedImage() }
        articleDetailContainer.addView(expandedImage!!)
        val initWidth = currentLayoutContainer.width
        val initHeight = frameLayoutParams.height
        val windowSize = Point().also { windowManager.defaultDisplay.getSize(it) }
        val wWidth = windowSize.x
        val wHeight = windowSize.y
        // The growth amounts are the window size minus the start size minus fixed pixel values.
        // For a 1080x1920 window, a 984 px wide page and a 600 px height, addWidth is 0 and
        // addHeight is 1076.
        val addWidth = wWidth - initWidth - 96
        val addHeight = wHeight - initHeight - 244
        val initStart = initLoc[0]
        val initTop = initLoc[1]
        val expanded = expandedImage!!
        // grows the image towards the window size while moving it to a fixed position near the top-left corner
        val expandAnimation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                expanded.layoutParams.width = initWidth + (addWidth * interpolatedTime).toInt()
                expanded.layoutParams.height = initHeight + (addHeight * interpolatedTime).toInt()
                expanded.requestLayout()

                // x moves linearly from the page's screen x to 48 and y from its screen y to 148.
                // With a start y of 400, halfway gives y = 400 + (148 - 400) * 0.5 = 274.
                expanded.x = initStart + (48 - initStart) * interpolatedTime
                expanded.y = initTop + (122 - initTop + 26) * interpolatedTime
            }
            // Returns true because every frame changes the view's layout size, not just its
            // drawing.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        expandAnimation.duration = 250
        // The text container starts fully transparent and fades in alongside the 250 ms expansion.
        // Tapping it asks the presenter to show the article content.
        if (imageTextContainer != null){
            imageTextContainer!!.setOnClickListener { (presenter as ArticleDetailPresenter).showArticleContent() }
            imageTextContainer!!.alpha = 0f
            imageTextContainer!!.visibility = View.VISIBLE
            imageTextContainer!!.animate()
                .alpha(1f)
                .setDuration(250)
                .start()
        }
        expandedImage!!.startAnimation(expandAnimation)
    }

    override fun hideZoomedImage() {
        // The overlay is removed and the field cleared only in the end action, 250 ms later. The
        // lambda keeps its own reference, so it removes the right view even if the field has
        // already changed.
        expandedImage?.let { expanded ->
            expanded.animate()
                .alpha(0f)
                .setDuration(250)
                .withEndAction {
                    articleDetailContainer.removeView(expanded)
                    expandedImage = null
                }
                .start()
        }
        imageTextContainer?.let { container ->
            container.animate()
                .alpha(0f)
                .setDuration(250)
                .withEndAction { container.visibility = View.GONE }
                .start()
        }
    }

    override fun bindArticle(articleWithCategory: ArticleWithCategory, imageView: ImageView) {
        super.bindArticle(articleWithCategory, imageView)
        bindImagesPager(articleWithCategory)
        bindImagesRecycler(articleWithCategory)
    }

    override fun onBackPressed() {
        // The field is cleared at once here, so a second back press during the fade-out reaches
        // super.onBackPressed.
        if (expandedImage != null){
            hideZoomedImage()
            expandedImage = null
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        setContentView(R.layout.ac_article_detail)

        setToolbar(findViewById(R.id.article_detail_toolbar))
        setCollapsingToolbar(findViewById(R.id.article_detail_collapsing_toolbar))
        setAppBarLayout(findViewById(R.id.article_detail_app_bar_layout))
        mFavoriteFab = findViewById(R.id.article_detail_favorite_fab)
        mDescriptionContainer = findViewById(R.id.article_detail_description_container)
        mRecommendationContainer = findViewById(R.id.article_detail_recommendation_container)
        mYoutubeContainer = findViewById(R.id.detail_youtube_player)
        mArticlePicture = findViewById(R.id.article_detail_picture)
        mNestedScrollView = findViewById(R.id.article_detail_nested_scroll)

        imagesViewPager = findViewById(R.id.detail_images_viewpager)
        imagesRecyclerView = findViewById(R.id.detail_images_rv)

        // The base onCreate runs only after its views are assigned above. The pager listener and
        // the text container are set up after it.
        super.onCreate(savedInstanceState)

        imagesViewPager?.addOnPageChangeListener(ZoomOutPageChangeListener(imagesViewPager!!, 0.9f))
        imageTextContainer = findViewById(R.id.article_detail_imgt)
        imagesRecyclerView?.isNestedScrollingEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pager listeners and drops the pager reference when the activity is
        // destroyed.
        imagesViewPager?.clearOnPageChangeListeners()
        imagesViewPager = null
    }
}
