/*
 * Extends the base article screen with a favorite button, an optional YouTube player and a
 * recommendations list. onCreate wires the button, puts the recommendations fragment in its
 * container, shows a placeholder picture and binds the current article; each bindArticle call then
 * refreshes the favorite icon and the video. A new intent releases the old player, swaps the
 * article, expands the app bar and posts a fade-out, rebind and fade-in of the description. A
 * favorite tap flips the state, saves or removes it through the presenter, and shrinks and regrows
 * the button while it is unclickable, logging an analytics event in between.
 */
package com.zenlero.root.zenlero_android.article.detail.view

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.article.list.RecommendationsFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import article.detail.presenter.ArticleDetailPresenter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory

abstract class ArticleDetailActivity2 : ArticleDetailBaseActivity() {

    /**
     * The protected views are used in onCreate right after super.onCreate, so they must be
     * assigned by then, or access throws UninitializedPropertyAccessException.
     */
    protected lateinit var mFavoriteFab: FloatingActionButton
    protected lateinit var mYoutubeContainer: FrameLayout
    protected lateinit var mRecommendationContainer: FrameLayout

    protected lateinit var mArticlePicture: ImageView

    protected lateinit var mDescriptionContainer: ViewGroup

    /**
     * Read from the presenter in updateFavoriteButton, then flipped in toggleFavorite before the
     * presenter is told, so it already holds the new state.
     */
    private var isFavorite = false

    /**
     * Null when the article has no video, and after onNewIntent or onDestroy; onStart only
     * re-initializes it when it is set.
     */
    private var youtubeFragment: YoutubeVideoFragment? = null

    /**
     * replace, not add, so repeated calls leave one fragment in the container; a null article is
     * passed on as is when none is set.
     */
    private fun loadRecommendation() {
        supportFragmentManager.beginTransaction()
                .replace(mRecommendationContainer.id,
                        RecommendationsFragment.newInstance(getArticleWithCategory()?.article))
                .commit()
    }

    private fun showArticle(articleWithCategory: ArticleWithCategory) {
        with(getAppBarLayout()!!) {
            setExpanded(true, true)
        }
        // Posting runs the fade on a later pass of the main loop, after this call has returned.
        Handler().post { fadeOutAndUpdate(articleWithCategory) }
    }

    private fun updateFavoriteButton() {
        // The cast throws ClassCastException if the presenter is another type, and !! throws if no
        // article is set.
        isFavorite = (presenter as ArticleDetailPresenter).isSaved(getArticleWithCategory()!!.article)

        mFavoriteFab.setImageDrawable(ContextCompat.getDrawable(this,
                if (isFavorite) R.drawable.ic_remove else R.drawable.ic_favorite_outline))
    }

    private fun updateVideo(articleWithCategory: ArticleWithCategory) {
        val link = articleWithCategory.article.videoLink
        if (link.isNullOrBlank()) {
            mYoutubeContainer.visibility = View.GONE
        } else {
            mYoutubeContainer.visibility = View.VISIBLE

            // Make sure to always extract ID, and not insert full URL
            val id = link.substring(if ('=' in link) link.indexOf('=') + 1 else link.lastIndexOf('/') + 1,
                    link.length)
            // Kept in the field so onStart can initialize it and onNewIntent can release it.
            youtubeFragment = YoutubeVideoFragment.newInstance(id)
            fragmentManager
                    .beginTransaction()
                    .replace(mYoutubeContainer.id, youtubeFragment!!)
                    .commit()
        }
    }

    private fun toggleFavorite() {
        isFavorite = !isFavorite
        // Stays unclickable until the grow-back animation ends in enableFavoriteButton, so a
        // second tap cannot flip the state mid-animation.
        mFavoriteFab.isClickable = false
        mFavoriteFab.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(100)
                .withEndAction { onFavoriteToggled() }
                .start()

        // Runs as soon as the animation starts, not when it ends; true here means the article has
        // just become a favorite.
        if (isFavorite) {
            (presenter as ArticleDetailPresenter).saveFavoriteArticle(getArticleWithCategory()!!.article)
        } else {
            (presenter as ArticleDetailPresenter).removeFavoriteArticle(getArticleWithCategory()!!.article)
        }
    }

    /**
     * Called from onCreate and again from fadeInArticle, so the favorite icon and the video follow
     * every article that is bound.
     */
    override fun bindArticle(articleWithCategory: ArticleWithCategory, imageView: ImageView) {
        super.bindArticle(articleWithCategory, imageView)

        updateFavoriteButton()
        updateVideo(articleWithCategory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFavoriteFab.setOnClickListener { onFavoriteClick() }

        loadRecommendation()

        Glide.with(this)
                .load(R.drawable.loading_background)
                .asBitmap()
                .centerCrop()
                .into(BitmapImageViewTarget(mArticlePicture))

        // !! needs the article to be set by the time super.onCreate returns, otherwise this throws
        // NullPointerException.
        bindArticle(getArticleWithCategory()!!, mArticlePicture)
    }

    override fun onDestroy() {
        youtubeFragment = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Frees the previous video's player before bindArticle builds a fragment for the new
        // article.
        youtubeFragment?.releasePlayer()
        youtubeFragment = null

        // Read before the article is replaced, so initInterest below gets the id of the article
        // the user came from.
        val currentId = getArticleWithCategory()?.article?.id
        // A missing extra leaves the article null, and showArticle is then skipped.
        setArticleWithCategory(intent?.extras?.getParcelable("ARTICLE_KEY"))
        getArticleWithCategory()?.let { showArticle(it) }

        // commitInterest runs before initInterest, which gets the previous id and the
        // recommendation open code.
        commitInterest()
        initInterest(currentId, ArticleDetailBaseActivity.Companion.OpenFrom.RECOMMENDATION.code)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start because the fragment releases its player in onStop.
        youtubeFragment?.initialize("YOUR_API_KEY", youtubeFragment)
    }

    private fun onFavoriteClick() {
        toggleFavorite()
    }

    private fun fadeOutAndUpdate(updatedArticle: ArticleWithCategory) {
        mFavoriteFab.show()
        // The new article is bound to the views at once, while bindArticle runs only after the 200
        // ms fade-out ends.
        bindViews(updatedArticle, mArticlePicture)

        mDescriptionContainer
                .animate()
                .alpha(0f) // fade out
                .setDuration(200)
                .withEndAction { fadeInArticle(updatedArticle) }
                .start()
    }

    private fun fadeInArticle(updatedArticle: ArticleWithCategory) {
        // Scrolls to the top while the description is invisible, then rebinds it and fades it back
        // in over 200 ms, so the switch takes about 400 ms in all.
        mNestedScrollView.scrollTo(0, 0)
        bindArticle(updatedArticle, mArticlePicture)
        mDescriptionContainer
                .animate()
                .alpha(1f)
                .setDuration(200)
                .start()
    }

    /**
     * Runs when the shrink ends: logs an added or removed event for the new state, swaps the icon
     * while the button is scaled to 0, then grows it back.
     */
    private fun onFavoriteToggled() {
        if (isFavorite) {
            AnalyticsTracker.instance
                    .logEvent(AnalyticsEvent("FavoriteAdded")
                            .putInt("id", getArticleWithCategory()!!.article.id)
                            .putString("name", getArticleWithCategory()!!.article.name))

            mFavoriteFab.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_remove))
        } else {
            AnalyticsTracker.instance
                    .logEvent(AnalyticsEvent("FavoriteRemoved")
                            .putInt("id", getArticleWithCategory()!!.article.id)
                            .putString("name", getArticleWithCategory()!!.article.name))

            mFavoriteFab.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_favorite_outline))
        }

        mFavoriteFab
                .animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(100)
                .withEndAction { enableFavoriteButton() }
                .start()
    }

    private fun enableFavoriteButton() {
        mFavoriteFab.isClickable = true
    }

    companion object {
        private val TAG = "#MY ${ArticleDetailActivity2::class.java.simpleName}"
    }
}
