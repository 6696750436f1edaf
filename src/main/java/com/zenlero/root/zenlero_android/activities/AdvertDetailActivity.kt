/*
 * Shows the detail screen for an advert article, built on the shared article detail flow of its
 * parent activity. onCreate binds the layout, hands the toolbar views to the parent before calling
 * super.onCreate, renders the article and wires the install controls. Two install controls, a
 * button and a floating button, share one click guard and open the advert link. The floating
 * button appears only after the content scrolls past a fixed offset, and the scroll position is
 * saved and restored as an [x, y] pair.
 */
package com.zenlero.root.zenlero_android.activities

import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import androidx.core.widget.NestedScrollView
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.databinding.AcAdvertDetailBinding
import com.zenlero.root.zenlero_android.fragments.SettingsFragment
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.other.design.FlingableNestedScrollView

class AdvertDetailActivity : AbstractArticleDetailActivity() {
    companion object {
        val TAG = "#MY ${AdvertDetailActivity::class.java.simpleName}"
        /**
         * Scroll offset, in pixels, past which the install FAB is shown; the setter is private, so
         * only this class can change it.
         */
        var OFFSET_SHOW_FAB: Int = 120
            private set
    }

    private lateinit var binding: AcAdvertDetailBinding
    // Blocks repeated install clicks for a short time
    var isInstallClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        initTheme()

        // initTheme runs before the content view is set, and the toolbar views are assigned to the
        // parent's fields before super.onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_advert_detail)
        binding.article = articleDetailData

        mToolbar = binding.toolbar
        mCollapsingToolbar = binding.collapsingToolbar
        mAppBarLayout = binding.advertDetailAppBarLayout

        super.onCreate(savedInstanceState)

        // A placeholder fills the picture first; render then receives the same view.
        Glide
                .with(this)
                .load(R.drawable.placeholder)
                .asBitmap()
                .centerCrop()
                .into(BitmapImageViewTarget(binding.advertDetailPicture))

        // Throws if no article is set.
        render(articleWithCategory!!, binding.advertDetailPicture)

        initAdvert()

        val scrollView = binding.advertDetailNestedScroll
        // Both listener branches route scrollY into checkAdvertFabState. The else branch casts, so
        // any other view type throws ClassCastException.
        when (scrollView) {
            is FlingableNestedScrollView -> {
                scrollView.setOnScrollChangeListener(object : FlingableNestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(v: FlingableNestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                        checkAdvertFabState(scrollY)
                    }
                })
            }
            else -> {
                val nestedScrollView = scrollView as NestedScrollView
                nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                        checkAdvertFabState(scrollY)
                    }
                })
            }
        }
    }

    /**
     * Stars are styled, made visible and given the advert's mark only on API 23 and up; older
     * devices skip all of it. Throws if the article has no advert.
     */
    override fun render(articleWithCategory: ArticleWithCategory, imageView: ImageView) {
        super.render(articleWithCategory, imageView)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.advertDetailStars.setEmptyDrawable(getDrawable(R.drawable.ic_star_empty_advert))
            binding.advertDetailStars.setFilledDrawable(getDrawable(R.drawable.ic_star_filled_advert))
            binding.advertDetailStars.visibility = View.VISIBLE

            articleDetailData.mark.set(articleWithCategory.article.advert!!.mark)
        }
    }

    private fun checkAdvertFabState(scrollY: Int) {
        // Strict comparison: scrollY 120 hides the FAB, 121 shows it.
        if (scrollY > OFFSET_SHOW_FAB) {
            binding.advertDetailInstallFab.show()
        } else {
            binding.advertDetailInstallFab.hide()
        }
    }

    /**
     * The advert is captured once here, and both listeners share isInstallClicked. A click at 0 ms
     * opens the link, a second click at 500 ms is ignored, and one after 1000 ms opens it again.
     * The analytics event is logged on every click, including ignored ones.
     */
    private fun initAdvert() {
        articleWithCategory?.let {
            val advert = it.article.advert!!

            binding.advertDetailInstallBtn.setOnClickListener {
                Answers.getInstance().logCustom(CustomEvent("AdvertMainButtonClick"))

                if (!isInstallClicked) {
                    isInstallClicked = true
                    Handler().postDelayed({ isInstallClicked = false }, 1000)

                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(advert.link)))
                }
            }

            binding.advertDetailInstallFab.setOnClickListener {
                Answers.getInstance().logCustom(CustomEvent("AdvertFabClick"))

                if (!isInstallClicked) {
                    isInstallClicked = true
                    Handler().postDelayed({ isInstallClicked = false }, 1000)

                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(advert.link)))
                }
            }
        }
    }

    /**
     * Expects [x, y] as produced by getScrollState; null leaves the position unchanged. The scroll
     * is posted so it runs after the view's queued work, such as layout.
     */
    override fun setScrollState(scrollState: IntArray?) {
        if (scrollState != null) {
            if (binding.advertDetailNestedScroll is FlingableNestedScrollView) {
                with(binding.advertDetailNestedScroll as FlingableNestedScrollView) {
                    post { smoothScrollTo(scrollState[0], scrollState[1]) }
                }
            } else {
                with(binding.advertDetailNestedScroll as NestedScrollView) {
                    post { smoothScrollTo(scrollState[0], scrollState[1]) }
                }
            }
        }
    }

    override fun getScrollState(): IntArray {
        return with(binding.advertDetailNestedScroll) {
            intArrayOf(scrollX, scrollY)
        }
    }

    /**
     * Favorite callbacks do nothing on this screen.
     */
    override fun savedInFavorite() {
    }

    override fun removedFromFavorite() {
    }

    /**
     * The size is stored as a string and parsed with toFloat, so a non-numeric value throws
     * NumberFormatException. When it equals the default, the layout's own text size is kept;
     * otherwise it is applied in sp.
     */
    override fun checkFontSize() {
        val mPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val articlesFontSize = mPreferences.getString(SettingsFragment.KEY_ARTICLES_TEXT_SIZE,
                SettingsFragment.DEFAULT_ARTICLES_TEXT_SIZE)
        if (articlesFontSize != SettingsFragment.DEFAULT_ARTICLES_TEXT_SIZE) {
            binding.advertDetailDescription.textSize = articlesFontSize.toFloat()
        }
    }
}
