/*
 * Article detail screen built on AbstractArticleDetailActivity. The lateinit views must already be
 * set when super.onCreate returns, because onCreate uses them right away. onCreate then wires the
 * favorite button, adds the recommendation fragment, loads a placeholder picture and renders
 * articleWithCategory. render adds the favorite icon and an optional video fragment to the
 * parent's rendering. When a new intent brings another article, the old player is released and
 * refreshArticle fades the description out, scrolls to the top, renders again and fades it back
 * in.
 */
package com.zenlero.root.zenlero_android.article.detail.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.c.a.i
import android.support.design.widget.FloatingActionButton
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.a.a.g_2
import com.a.a.h.b.b_2
import com.b.a.a.l
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.article.list.c.RecommendationFragment
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory

abstract class BaseArticleDetailActivity : AbstractArticleDetailActivity() {

    protected lateinit var mDescriptionContainer: ViewGroup
    protected lateinit var mYoutubeContainer: FrameLayout
    protected lateinit var mRecommendationContainer: FrameLayout
    protected lateinit var mFavoriteFab: FloatingActionButton
    protected lateinit var mArticlePicture: ImageView

    private var frYoutubePlayer: YoutubePlayerFragment? = null
    private var isInFavorite: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFavoriteFab.setOnClickListener({ _ -> toggleStateFavoriteFab() })
        initRecommendation()

        val queryPlaceholder = g_2.a(this)
                .a(R.drawable.placeholder)
                .h()
                .a()
        queryPlaceholder.a(b_2(mArticlePicture))

        // articleWithCategory must be non-null at this point, or the !! throws.
        render(articleWithCategory!!, mArticlePicture)
    }


    override fun onDestroy() {
        frYoutubePlayer = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The previous player is released before renderVideo creates a new one for the incoming
        // article.
        if (frYoutubePlayer != null) {
            frYoutubePlayer!!.release()
        }
        frYoutubePlayer = null

        // If the extras lack "ARTICLE_KEY", articleWithCategory becomes null and no refresh
        // happens.
        articleWithCategory = intent?.extras?.getParcelable("ARTICLE_KEY")
        articleWithCategory?.let { refreshArticle(it) }
    }

    override fun onStart() {
        super.onStart()
        if (frYoutubePlayer != null) {
            frYoutubePlayer!!.a("YOUR_YOUTUBE_API_KEY", frYoutubePlayer!!)
        }
    }

    override fun render(articleWithCategory: ArticleWithCategory, imageView: ImageView) {
        super.render(articleWithCategory, imageView)
        // The favorite icon is drawn first, then the video container is shown or hidden.
        renderFavoriteFab()
        renderVideo(articleWithCategory)
    }

    //region private methods

    private fun refreshArticle(article: ArticleWithCategory) {
        mAppBarLayout!!.a(true, true)
        // This work is posted to run after the current message. The header updates at once, and
        // the body changes only after a 200 ms fade-out. It is then scrolled to the top, rendered
        // again and faded in over 200 ms, about 400 ms in all.
        Handler().post {
            renderHeader(article, mArticlePicture)
            mDescriptionContainer.animate().alpha(0f).setDuration(200).withEndAction {
                mNestedScrollView.scrollTo(0, 0)
                render(article, mArticlePicture)
                mDescriptionContainer.animate().alpha(1f).setDuration(200).start()
            }.start()
        }
    }

    private fun initRecommendation() {
        val ft = this.fragmentManager.beginTransaction()
        // The recommendation fragment is built from the current article. That argument is null if
        // articleWithCategory is null.
        ft.replace(mRecommendationContainer.id, RecommendationFragment.newInstance(articleWithCategory?.article))
                .commit()
    }

    private fun renderFavoriteFab() {
        // The presenter decides the initial favorite state, and toggleStateFavoriteFab flips from
        // this value.
        isInFavorite = presenter.isFavorite(articleWithCategory!!.article)
        val resourceId = if (isInFavorite) R.drawable.ic_remove else R.drawable.ic_favorite
        mFavoriteFab.setImageDrawable(android.support.v4.a.a_2.a(this, resourceId))
    }

    private fun renderVideo(articleWithCategory: ArticleWithCategory) {
        val videoLink = articleWithCategory.article.videoLink
        if (videoLink == null || videoLink.isBlank()) {
            mYoutubeContainer.visibility = View.GONE
        } else {
            mYoutubeContainer.visibility = View.VISIBLE
            // the video id is the part of the link after '='
            val videoId = videoLink.substring(videoLink.indexOf('=') + 1, videoLink.length)
            // The new fragment replaces any earlier one in the container, and onStart acts on this
            // reference.
            frYoutubePlayer = YoutubePlayerFragment.newInstance(videoId)
            val ft = this.fragmentManager.beginTransaction()
            ft.replace(mYoutubeContainer.id, frYoutubePlayer!!).commit()
        }
    }

    private fun toggleStateFavoriteFab() {
        // The flag flips immediately. The button stays unclickable until the grow-back animation
        // ends, so a second tap cannot flip it mid-animation.
        isInFavorite = !isInFavorite
        mFavoriteFab.isClickable = false
        mFavoriteFab.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(100)
                .withEndAction(Runnable {
                    // Runs when the shrink ends: it records the add or remove event with the
                    // article id and name, swaps the icon, scales back up and re-enables clicks.
                    val resourceId: Int
                    if (isInFavorite) {
                        com.b.a.a.a_2.c().a(l("FavoriteAdded").a("id", articleWithCategory!!.article.id)
                                .a("name", articleWithCategory!!.article.name))
                        resourceId = R.drawable.ic_remove
                    } else {
                        com.b.a.a.a_2.c().a(l("FavoriteRemoved").a("id", articleWithCategory!!.article.id)
                                .a("name", articleWithCategory!!.article.name))
                        resourceId = R.drawable.ic_favorite
                    }
                    mFavoriteFab.setImageDrawable(i.a(resources, resourceId, theme))
                    mFavoriteFab.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(100)
                            .withEndAction { mFavoriteFab.isClickable = true }
                            .start()
                })
                .start()
        // The presenter is updated right away without waiting for the animation, using the already
        // flipped flag.
        if (isInFavorite) {
            presenter.addFavorite(articleWithCategory!!.article)
        } else {
            presenter.removeFavorite(articleWithCategory!!.article)
        }
    }
    //endregion

    companion object {
        private val TAG = "#MY " + BaseArticleDetailActivity::class.java.simpleName
    }
}
