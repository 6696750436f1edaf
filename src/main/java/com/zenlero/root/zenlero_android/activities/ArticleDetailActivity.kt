/*
 * Shows one article with a header picture, an optional embedded YouTube player, recommendations
 * and a favourite button, on top of the shared article-detail base activity. onCreate binds the
 * layout and hands toolbar views to the base class, then render fills the page for the current
 * articleWithCategory. onNewIntent swaps in a new article by scrolling to the top and
 * re-rendering, with one path per scroll view class. The player fragment is kept in
 * frYoutubePlayer, initialized in onStart or right after it is created, and dropped when the
 * article changes or the activity is destroyed.
 */
package com.zenlero.root.zenlero_android.activities

import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.databinding.AcArticleDetailBinding
import com.zenlero.root.zenlero_android.fragments.MyYoutubeFragment
import com.zenlero.root.zenlero_android.fragments.SettingsFragment
import com.zenlero.root.zenlero_android.fragments.articles.RecommendationFragment
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.other.design.FlingableNestedScrollView
import com.zenlero.root.zenlero_android.utils.Config

class ArticleDetailActivity : AbstractArticleDetailActivity() {

    companion object {
        val TAG = "#MY " + ArticleDetailActivity::class.java.simpleName
        var ARTICLE_KEY = "ARTICLE_KEY"
            private set
    }

    /**
     * Null when the current article has no video link.
     */
    private var frYoutubePlayer: MyYoutubeFragment? = null
    private lateinit var binding: AcArticleDetailBinding
    /**
     * Mirrors the presenter's favourite state for the current article; set in setStateFavoriteFab
     * and flipped on each FAB tap.
     */
    private var isInFavorite: Boolean = false

    private lateinit var mFavoriteFab: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        initTheme()
        // Views are bound and handed to the base fields before super.onCreate, so they are already
        // set when the base onCreate runs.
        binding = DataBindingUtil.setContentView<AcArticleDetailBinding>(this, R.layout.ac_article_detail)
        binding.article = articleDetailData
        mToolbar = binding.toolbar
        mCollapsingToolbar = binding.collapsingToolbar
        mAppBarLayout = binding.articleDetailAppBarLayout
        super.onCreate(savedInstanceState)
        Glide.with(this).load(R.drawable.placeholder)
                .asBitmap()
                .centerCrop()
                .into(BitmapImageViewTarget(binding.articleDetailPicture))

        initRecommendation()

        mFavoriteFab = binding.articleDetailFavoriteFab
        mFavoriteFab.setOnClickListener({ toggleStateFavoriteFab() })

        // The placeholder loaded above is the image that shows until render puts the article's
        // picture in the same view.
        render(articleWithCategory!!, binding.articleDetailPicture!!)
    }

    override fun render(articleWithCategory: ArticleWithCategory, imageView: ImageView) {
        super.render(articleWithCategory, imageView)
        setStateFavoriteFab()
        val videoLink = articleWithCategory.article.videoLink
        // A null or blank link hides the player container.
        if (videoLink != null && !videoLink.isBlank()) {
            binding.detailYoutubePlayer.visibility = View.VISIBLE
            // Takes everything after the last '=': "watch?v=abc123" gives "abc123"; a link with no
            // '=' gives lastIndexOf -1, so the whole link is used.
            val id = videoLink.substring(videoLink.lastIndexOf('=') + 1, videoLink.length)
            Log.d(TAG, "youtube link is " + id + " in article with name " + articleWithCategory.article.name)
            frYoutubePlayer = MyYoutubeFragment.newInstance(id)
            fragmentManager.beginTransaction().replace(binding.detailYoutubePlayer.id, frYoutubePlayer).commit()
            // A player created while the activity is already started gets no onStart call.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                frYoutubePlayer!!.initialize(Config.YOUTUBE_API_KEY, frYoutubePlayer!!)
            }
        } else {
            binding.detailYoutubePlayer.visibility = View.GONE
        }
    }

    /**
     * scrollState is {x, y}, in the order getScrollState writes it.
     */
    override fun setScrollState(scrollState: IntArray?) {
        if (scrollState == null) return

        // The scroll is posted so it runs in a later pass of the main loop, not during the current
        // call.
        if (binding.articleDetailNestedScroll is FlingableNestedScrollView) {
            (binding.articleDetailNestedScroll as FlingableNestedScrollView).post({
                (binding.articleDetailNestedScroll as FlingableNestedScrollView)
                        .smoothScrollTo(scrollState[0], scrollState[1])
            })
        } else {
            (binding.articleDetailNestedScroll as NestedScrollView).post({
                (binding.articleDetailNestedScroll as NestedScrollView)
                        .smoothScrollTo(scrollState[0], scrollState[1])
            })
        }

    }

    override fun getScrollState(): IntArray {
        val scrollState = IntArray(2)
        scrollState[0] = binding.articleDetailNestedScroll.scrollX
        scrollState[1] = binding.articleDetailNestedScroll.scrollY
        return scrollState
    }

    /**
     * Keeps the layout's text size when the stored value equals the default; any other value is
     * parsed as a float size, and a non-numeric value makes parseFloat throw.
     */
    override fun checkFontSize() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val fontSize = sharedPreferences.getString(SettingsFragment.KEY_ARTICLES_TEXT_SIZE,
                SettingsFragment.DEFAULT_ARTICLES_TEXT_SIZE)
        if (fontSize != SettingsFragment.DEFAULT_ARTICLES_TEXT_SIZE) {
            binding.articleDetailDescription.textSize = java.lang.Float.parseFloat(fontSize)
        }
    }

    /**
     * Covers a player fragment that already exists when the activity starts again.
     */
    override fun onStart() {
        super.onStart()
        if (frYoutubePlayer != null) {
            frYoutubePlayer!!.initialize(Config.YOUTUBE_API_KEY, frYoutubePlayer!!)
        }
    }

    override fun onDestroy() {
        Log.d(TAG, "on destroy")
        frYoutubePlayer = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, "on new intent")
        // With no article extra, the page stays on the current article.
        val newArticle = intent?.extras?.getParcelable<ArticleWithCategory>(ARTICLE_KEY) ?: return
        // The old player is released and cleared before render may create one for the new article.
        if (frYoutubePlayer !== null) {
            frYoutubePlayer!!.releasePlayer()
        }
        frYoutubePlayer = null
        articleWithCategory = newArticle
        if (binding.articleDetailNestedScroll is FlingableNestedScrollView) {
            refreshArticle(newArticle)
        } else {
            refreshArticleLegacy(newArticle)
        }
    }

    override fun savedInFavorite() {
        showToast("Статья сохранена в избранном")
    }

    override fun removedFromFavorite() {
        showToast("Статья удалена из избранного")
    }

    /**
     * Same flow as refreshArticle, for the plain NestedScrollView.
     */
    private fun refreshArticleLegacy(articleWithCategory: ArticleWithCategory) {
        val scrollView = binding.articleDetailNestedScroll as NestedScrollView
        // Runs on the main thread, so the handler posts to the main looper.
        val handler = Handler()
        val deleteListenerRunnable = Runnable {
            mAppBarLayout!!.setExpanded(true, true)
            render(articleWithCategory, binding.articleDetailPicture)
            scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> }
        }
        // Fallback: if no scroll event arrives within 300 ms, as when the view is already at the
        // top, the page is rendered anyway.
        handler.postDelayed(deleteListenerRunnable, 300)
        // The first scroll event cancels the fallback, so the page is rendered once, either by
        // this listener or by the runnable.
        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                handler.removeCallbacksAndMessages(null)
                mToolbar!!.title = articleWithCategory.article.name
                // Renders once the view is within 100 px of the top, then swaps in an empty
                // listener so later scrolls don't render again.
                if (scrollY < 100) {
                    mAppBarLayout!!.setExpanded(true, true)
                    render(articleWithCategory, binding.articleDetailPicture)
                    scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> }
                }
            }
        })
        // Starts the scroll to the top that drives the listener above.
        scrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Scrolls to the top, then renders the new article when the view nears the top or after 300
     * ms, whichever comes first.
     */
    private fun refreshArticle(articleWithCategory: ArticleWithCategory) {
        val scrollView = binding.articleDetailNestedScroll as FlingableNestedScrollView
        val handler = Handler()
        val deleteListenerRunnable = Runnable {
            mAppBarLayout!!.setExpanded(true, true)
            render(articleWithCategory, binding.articleDetailPicture!!)
            scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> }
        }
        handler.postDelayed(deleteListenerRunnable, 300)
        scrollView.setOnScrollChangeListener (object : FlingableNestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: FlingableNestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                handler.removeCallbacksAndMessages(null)
                mToolbar!!.title = articleWithCategory.article.name
                if (scrollY < 100) {
                    mAppBarLayout!!.setExpanded(true, true)
                    render(articleWithCategory, binding.articleDetailPicture!!)
                    scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> }
                }
            }
        })
        scrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Uses add, not replace, and runs only from onCreate; the fragment gets the article from the
     * first intent only.
     */
    private fun initRecommendation() {
        fragmentManager.beginTransaction()
                .add(binding.articleRecommendationContainer.id,
                        RecommendationFragment.newInstance(articleWithCategory?.article)).commit()
    }

    /**
     * Reads the state from the presenter, so it must run after articleWithCategory is set; render
     * calls it for each article.
     */
    private fun setStateFavoriteFab() {
        isInFavorite = presenter.isInFavorite(articleWithCategory!!.article)
        if (isInFavorite) {
            mFavoriteFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_remove))
        } else {
            mFavoriteFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite))
        }
    }

    /**
     * The flag and the presenter update change at once; the icon changes only when the 100 ms
     * shrink ends, then the FAB grows back.
     */
    private fun toggleStateFavoriteFab() {
        isInFavorite = !isInFavorite
        // Taps are ignored during the shrink, so one toggle finishes before the next begins.
        mFavoriteFab.isClickable = false
        val animator = mFavoriteFab.animate().scaleX(0f).scaleY(0f).setDuration(100)
        // The end action reads isInFavorite when the shrink ends, so it logs and shows the state
        // set by this tap.
        animator.withEndAction(Runnable {
            if (isInFavorite) {
                Answers.getInstance().logCustom(CustomEvent("FavoriteAdded")
                        .putCustomAttribute("id", articleWithCategory!!.article.id)
                        .putCustomAttribute("name", articleWithCategory!!.article.name))
                mFavoriteFab.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_remove, this.theme))
            } else {
                Answers.getInstance().logCustom(CustomEvent("FavoriteRemoved")
                        .putCustomAttribute("id", articleWithCategory!!.article.id)
                        .putCustomAttribute("name", articleWithCategory!!.article.name))
                mFavoriteFab.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_favorite, this.theme))
            }
            mFavoriteFab.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            mFavoriteFab.isClickable = true
        })
        animator.start()
        // The presenter's save or remove toasts come back through savedInFavorite and
        // removedFromFavorite.
        if (isInFavorite) {
            presenter.saveInFavorite(articleWithCategory!!.article)
        } else {
            presenter.removeFromFavorite(articleWithCategory!!.article)
        }
    }
}
