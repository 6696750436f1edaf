/*
 * Builds rows for the favorite-articles list on top of AbstractArticleAdapter. Each view holder
 * links its binding to the base holder's articleData and loads a placeholder image once when it is
 * created. It exposes its picture view so the base holder can load images into it. A tap logs a
 * content-view event with type "ViewedFavorite" to Answers, then opens the article through
 * presenter.goToDetail.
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
import com.zenlero.root.zenlero_android.databinding.ItemArticleFavoriteBinding
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.IArticlesPresenter
import com.zenlero.root.zenlero_android.utils.FontUtils

class FavoriteArticleAdapter(context: Context, presenter: IArticlesPresenter) : AbstractArticleAdapter(context, presenter) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.AbstractViewHolder {
        val binding = ItemArticleFavoriteBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        val viewHolder = ViewHolderImpl(binding.root)
        return viewHolder
    }

    inner class ViewHolderImpl(itemView: View) : AbstractArticleAdapter.AbstractArticleViewHolder(itemView) {

        /**
         * Bound to the root inflated in onCreateViewHolder.
         */
        val binding: ItemArticleFavoriteBinding = DataBindingUtil.bind<ItemArticleFavoriteBinding>(itemView)!!

        init {
            // Set once, so later updates to articleData in the base holder refresh this row
            // without setting the binding again.
            binding.article = articleData
            // Runs at creation only, so the placeholder shows until the base holder loads an image
            // into picture.
            loadPlaceholder(binding.itemFArticlePicture, context)
        }

        override fun onBind(articleWithCategory: ArticleWithCategory) {
            super.onBind(articleWithCategory)
            // Fonts are set again on every bind, after the base bind has filled the data.
            binding.itemFArticleCategoryName.typeface = FontUtils.getAccentBoldFont(context)
            binding.itemFArticleName.typeface = FontUtils.getAccentBoldFont(context)
        }

        /**
         * Returns the same ImageView that got the placeholder, so image loads replace it in place.
         */
        override val picture: ImageView
            get() = binding.itemFArticlePicture

        /**
         * The event records the article's name and numeric id as a string before navigation
         * starts.
         */
        override fun onItemClicked(articleWithCategory: ArticleWithCategory)  {
            Answers.getInstance().logContentView(ContentViewEvent()
                    .putContentName(articleWithCategory.article.name)
                    .putContentType("ViewedFavorite")
                    .putContentId(articleWithCategory.article.id.toString()))
            presenter.goToDetail(context,articleWithCategory)
        }

        override fun checkArticleWasViewed() {

        }
    }
}
