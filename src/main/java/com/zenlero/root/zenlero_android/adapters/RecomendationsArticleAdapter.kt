/*
 * Lists the articles of a RecommendationPresenter in the recommendation item layout. The presenter
 * is kept as an overriding property with its own type and passed to the base adapter as an
 * IArticlesPresenter. doViewed is overridden to return false. Clicks log a ViewedRecommendation
 * content-view event to Answers before the base handling runs.
 */
package com.zenlero.root.zenlero_android.adapters

import android.content.Context
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.zenlero.root.zenlero_android.databinding.ItemArticleRecomendationBinding
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.IArticlesPresenter
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.RecommendationPresenter

class RecomendationsArticleAdapter(context: Context, override var presenter: RecommendationPresenter) : AbstractArticleAdapter(context, presenter as IArticlesPresenter) {

    companion object {
        /**
         * Log tag made of a #MY prefix and the class's simple name.
         */
        val TAG = "#MY " + RecomendationsArticleAdapter::class.java.simpleName
    }

    override fun doViewed(): Boolean {
        // Returns false for every call, with no regard to item or state.
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractArticleAdapter.AbstractArticleViewHolder {
        // viewType is ignored; every row uses the recommendation layout.
        val binding = ItemArticleRecomendationBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        val view = binding.root
        val viewHolder = RecommendationViewHolder(view)
        return viewHolder
    }

    inner class RecommendationViewHolder(itemView: View) : AbstractArticleViewHolder(itemView) {
        /**
         * The !! throws at creation if the view gives no binding.
         */
        val binding: ItemArticleRecomendationBinding = DataBindingUtil.bind<ItemArticleRecomendationBinding>(itemView)!!

        init {
            // The layout gets the holder's own articleData, so it shows what the base holder
            // stores there.
            binding.article = articleData
        }

        override val picture: ImageView
            get() = binding.itemRArticlePicture

        override fun onItemClicked(articleWithCategory: ArticleWithCategory) {
            // Records the article's name and id under the ViewedRecommendation content type, then
            // runs the base click handling.
            Answers.getInstance().logContentView(ContentViewEvent().putContentName(articleWithCategory.article.name)
                    .putContentType("ViewedRecommendation").putContentId(articleWithCategory.article.id.toString()))
            super.onItemClicked(articleWithCategory)
        }
    }
}
