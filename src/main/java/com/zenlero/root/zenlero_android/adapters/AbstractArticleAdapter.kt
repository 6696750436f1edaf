/*
 * Base adapter for article lists: it holds the current articles, binds each one into an article
 * holder and can dim rows already opened. Binding fills the holder's ArticleData fields and loads
 * the picture with Glide, and a click on the picture goes through the presenter to the detail
 * screen. Dimming depends on a preference read once when the adapter is built, and the viewed
 * state comes from the presenter off the main thread.
 */
package com.zenlero.root.zenlero_android.adapters

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.fragments.SettingsFragment
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.models.bindings.ArticleData
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.IArticlesPresenter
import com.zenlero.root.zenlero_android.utils.DateUtils
import com.zenlero.root.zenlero_android.utils.PreferencesUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

abstract class AbstractArticleAdapter(protected val context: Context, protected open val presenter: IArticlesPresenter)
    : AbstractAdapter() {

    companion object {
        val TAG = "#MY ${AbstractArticleAdapter::class.java.simpleName}"
        val VIEWED_ARTICLE_ALPHA = 0.5f
    }

    /**
     * swap replaces the whole list, and positions index straight into it.
     */
    protected var articles: MutableList<ArticleWithCategory> = ArrayList(50)

    /**
     * Read once in init, so a changed setting only affects adapters created afterwards.
     */
    private var isViewedArticlesVisible: Boolean = false

    init {
        isViewedArticlesVisible = PreferencesUtils.getBoolByKey(
                SettingsFragment.KEY_IS_VIEWED_ARTICLES_VISIBLE, context)
    }

    /**
     * Subclasses return false to stop clicked items from being dimmed.
     */
    open fun doViewed() = true

    fun hasData(): Boolean {
        return !articles.isEmpty()
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    fun swap(newArticles: MutableList<ArticleWithCategory>) {
        this.articles = newArticles
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun onBindViewHolder(holderArticle: AbstractViewHolder, position: Int) {
        // Holders of other types, such as the rate-me card, are not bound here.
        if (holderArticle is AbstractArticleViewHolder) {
            holderArticle.onBind(articles[position])
            if (isViewedArticlesVisible) {
                holderArticle.checkArticleWasViewed()
            }
        }
    }

    abstract inner class AbstractArticleViewHolder(itemView: View) : AbstractViewHolder(itemView) {

        val articleData: ArticleData = ArticleData()

        /**
         * Set in onBind before checkArticleWasViewed reads it.
         */
        var idArticle: Int = 0

        /**
         * The pending viewed lookup. It is dropped before each new one so a recycled holder isn't
         * dimmed by the answer for its previous article.
         */
        private var viewedSubscription: Subscription? = null

        fun loadPlaceholder(imageView: ImageView, context: Context) {
            Glide.with(context).load(R.drawable.placeholder).asBitmap().centerCrop().into(BitmapImageViewTarget(imageView))
        }

        abstract val picture: ImageView

        open fun onItemClicked(articleWithCategory: ArticleWithCategory) {
            presenter.onItemClicked(articleWithCategory.article)
            presenter.goToDetail(context, articleWithCategory)
            if (doViewed() && isViewedArticlesVisible) {
                // Dims the row 500 ms after navigation starts, with the same alpha used for viewed
                // articles.
                Handler().postDelayed({
                    itemView.setAlpha(VIEWED_ARTICLE_ALPHA)
                }, 500)
            }
        }

        open fun onBind(articleWithCategory: ArticleWithCategory) {
            idArticle = articleWithCategory.article.id

            bindArticleData(articleData, articleWithCategory)

            val articlePicture = picture
            // SOURCE caches the downloaded original on disk, and the placeholder shows until the
            // bitmap arrives.
            Glide.with(context).load(articleWithCategory.article.picture)
                    .asBitmap()
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(BitmapImageViewTarget(articlePicture))

            // Only the picture reacts to clicks. The listener captures this bind's article and is
            // replaced on each rebind.
            articlePicture.setOnClickListener { onItemClicked(articleWithCategory) }
        }

        open fun checkArticleWasViewed() {
            viewedSubscription?.unsubscribe()
            // The query runs on the io scheduler and the alpha is set on the main thread. Both
            // branches set alpha because a recycled holder may still be dimmed.
            viewedSubscription = presenter.isArticleViewed(idArticle).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1 { isViewed: Boolean ->
                        if (isViewed) {
                            itemView.setAlpha(VIEWED_ARTICLE_ALPHA)
                        } else {
                            itemView.setAlpha(1f)
                        }
                    })
        }

        private fun bindArticleData(articleData: ArticleData, articleWithCategory: ArticleWithCategory) {
            articleData.name.set(articleWithCategory.article.name)
            articleData.date.set(DateUtils.toDayMonth(articleWithCategory.article.date))
            articleData.rating.set(articleWithCategory.article.formattedRating())
            articleData.categoryName.set(articleWithCategory.category.name)
            // withVideo is true only when videoLink is neither null nor blank.
            articleData.withVideo.set(!articleWithCategory.article.videoLink.isNullOrBlank())
        }
    }
}
