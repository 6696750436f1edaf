/*
 * Base screen for one article. onCreate reads the ArticleWithCategory passed by start, builds the
 * presenter, tints the toolbar and hooks a listener that shows the article name only once the app
 * bar is nearly collapsed. Subclasses must set mToolbar and mAppBarLayout before onCreate reaches
 * setupToolbar, or the !! calls throw. Subclasses call render to fill the binding holder and load
 * the header image. Scroll position goes out and comes back through the subclass's getScrollState
 * and setScrollState.
 */
package com.zenlero.root.zenlero_android.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.appcompat.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData
import com.zenlero.root.zenlero_android.mvp.presenters.ArticleDetailPresenter
import com.zenlero.root.zenlero_android.mvp.views.IArticleDetailView
import com.zenlero.root.zenlero_android.utils.DateUtils
import com.zenlero.root.zenlero_android.utils.ShareUtils

abstract class AbstractArticleDetailActivity: AbstractActivity(), IArticleDetailView {


    protected var mToolbar: Toolbar? = null
    protected var mCollapsingToolbar: CollapsingToolbarLayout? = null
    protected var mAppBarLayout: AppBarLayout? = null

    protected lateinit var presenter: ArticleDetailPresenter
    protected var articleWithCategory: ArticleWithCategory? = null
    protected val articleDetailData: ArticleDetailData = ArticleDetailData()

    /**
     * Must return at least two ints. onSaveInstanceState logs index 0 as X and index 1 as Y.
     */
    abstract fun getScrollState(): IntArray
    abstract fun setScrollState(scrollState: IntArray?)
    abstract fun checkFontSize()

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "on create")
        // Drops any fragment state saved under this key so super.onCreate does not restore
        // fragments from it.
        savedInstanceState?.remove("android:fragments")
        super.onCreate(savedInstanceState)

        presenter = ArticleDetailPresenter(this)

        // This is null if the intent has no extra under ARTICLE_KEY. The share action and the
        // title listener then throw on their !!.
        articleWithCategory = intent.getParcelableExtra<ArticleWithCategory>(ArticleDetailActivity.ARTICLE_KEY)

        setupToolbar(mToolbar!!)
        // Throws unless setupToolbar has left a navigation icon on the toolbar.
        DrawableCompat.setTint(mToolbar!!.navigationIcon!!, ContextCompat.getColor(this, R.color.white))

        initHidingTitle()
    }

    // IView's progress calls are AbstractActivity's showProgress/hideProgress
    override fun showProgressDialog() = showProgress()

    override fun hideProgressDialog() = hideProgress()

    override fun onPause() {
        Log.d(TAG, "on pause")
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "on start")

        // Runs on every start, not just on creation, so a font size changed while the screen was
        // stopped is applied on return.
        checkFontSize()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)

        savedInstanceState?.let {
            val scrollState = it.getIntArray(SCROLL_STATE_KEY)
            // scrollState is null when nothing was saved under the key, so setScrollState must
            // accept null.
            setScrollState(scrollState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val scrollState = getScrollState()
        outState.putIntArray(SCROLL_STATE_KEY, scrollState)
        Log.d(ArticleDetailActivity.TAG, "saved scroll position X=${scrollState[0]} Y=${scrollState[1]}")

        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_article_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_share) {
            ShareUtils.share(articleWithCategory!!.article, this)
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Sets the observable fields of articleDetailData, then loads the picture with a placeholder.
     * DiskCacheStrategy.SOURCE keeps the downloaded source data on disk.
     */
    protected open fun render(articleWithCategory: ArticleWithCategory, imageView: ImageView) {
        articleDetailData.name.set(articleWithCategory.article.name)
        articleDetailData.description.set(articleWithCategory.article.description)
        articleDetailData.rating.set(articleWithCategory.article.formattedRating())
        articleDetailData.date.set(DateUtils.toMediumDateString(articleWithCategory.article.date))

        imageView.setOnClickListener {
            Answers.getInstance().logCustom(CustomEvent("DetailPictureOpened"))
            // Reads imageView.drawable when the user taps, so the fallback is whatever is shown at
            // that moment, which may still be the placeholder.
            showImage(articleWithCategory.article.picture, imageView.drawable)
        }

        Glide.with(this)
                .load(articleWithCategory.article.picture)
                .asBitmap()
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .into(BitmapImageViewTarget(imageView))
    }

    private fun showImage(imgLink: String, imgDrawable: Drawable) {
        val dialog = Dialog(this, R.style.FullImgTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnDismissListener {  }

        val inflater = layoutInflater
        // Inflated with no parent, so its size comes from the MATCH_PARENT params given to
        // addContentView.
        val imageLayout = inflater.inflate(R.layout.screen_full_image, null)
        val imageView = imageLayout.findViewById(R.id.screen_full_image_img) as ImageView
        val closeBtn = imageLayout.findViewById(R.id.screen_full_image_close_btn) as ImageView
        closeBtn.setOnClickListener { dialog.dismiss() }

        Glide.with(this)
                .load(imgLink)
                .asBitmap()
                .error(imgDrawable)
                .animate(R.anim.fade_in)
                .into(imageView)

        dialog.addContentView(imageLayout, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))

        dialog.show()
    }

    private fun initHidingTitle() {

        var isShow = false
        // This state is captured by the listener and kept across callbacks. -1 means the scroll
        // range has not been read yet.
        var scrollRange = -1

        mAppBarLayout!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBarLayout.totalScrollRange
            }
            // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed.
            // With a range of 500, an offset of -400 leaves 100, which is below 140, so the name
            // is shown. An offset of -300 leaves 200, so the title is blanked, but only if it was
            // shown before.
            if (scrollRange + verticalOffset < SHOW_TITLE_OFFSET) {
                mCollapsingToolbar!!.title = articleWithCategory!!.article.name
                isShow = true
            } else if (isShow) {
                // a single space hides the title
                mCollapsingToolbar!!.title = " "
                isShow = false
            }
        })
    }

    companion object {
        val TAG = "#MY " + AbstractArticleDetailActivity::class.java.simpleName
        /**
         * Compared against the part of the scroll range still remaining, in the same units as
         * verticalOffset.
         */
        var SHOW_TITLE_OFFSET = 140
        var SCROLL_STATE_KEY = "SCROLL_STATE_KEY"

        fun start(context: Context, articleWithCategory: ArticleWithCategory) {
            val intent: Intent
            // A non-null advert sends the item to AdvertDetailActivity. Both targets read the
            // extra under ArticleDetailActivity.ARTICLE_KEY.
            if(articleWithCategory.article.advert == null)
                intent = Intent(context, ArticleDetailActivity::class.java)
            else
                intent = Intent(context, AdvertDetailActivity::class.java)

            intent.putExtra(ArticleDetailActivity.ARTICLE_KEY, articleWithCategory)
            // If the target activity is already on top of the task, it is reused instead of a new
            // copy being created.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

}
