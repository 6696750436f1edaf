/*
 * Builds rows for the viewed-history list on top of AbstractArticleAdapter. Each view holder links
 * its binding to the base holder's articleData, sets the category font and loads a placeholder
 * once, when it is created. Unlike the favorite rows, fonts are not set again on each bind. A tap
 * logs a content-view event with type "ViewedHistory" to Answers, then opens the article through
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
import com.zenlero.root.zenlero_android.databinding.ItemArticleHistoryBinding
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.IArticlesPresenter
import com.zenlero.root.zenlero_android.utils.FontUtils

class HistoryArticleAdapter(context: Context, presenter: IArticlesPresenter) : AbstractArticleAdapter(context, presenter) {

    companion object {
        val TAG = "#MY " + HistoryArticleAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.AbstractViewHolder {
        val binding = ItemArticleHistoryBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        val viewHolder = ViewHolderImpl(binding.root)
        return viewHolder
    }

    inner class ViewHolderImpl(itemView: View) : AbstractArticleAdapter.AbstractArticleViewHolder(itemView) {

        /**
         * Bound to the root of the binding inflated in onCreateViewHolder.
         */
        val binding: ItemArticleHistoryBinding = DataBindingUtil.bind<ItemArticleHistoryBinding>(itemView)!!

        init {
            // Set once, so later updates to articleData in the base holder reach the row without
            // setting the binding again.
            binding.article = articleData
            // Set once per holder and kept across reuse, since no bind step changes it.
            binding.itemHArticleCategoryName.typeface = FontUtils.getAccentBoldFont(context)
            // Shown until the base holder loads the article image into picture.
            loadPlaceholder(binding.itemHArticlePicture, context)
        }

        override fun checkArticleWasViewed() {

        }

        /**
         * Points at the same view that received the placeholder.
         */
        override val picture: ImageView
            get() = binding.itemHArticlePicture

        /**
         * Logs the article's name and id to Answers before opening the detail screen through the
         * presenter.
         */
        override fun onItemClicked(articleWithCategory: ArticleWithCategory)  {
            Answers.getInstance().logContentView(ContentViewEvent()
                    .putContentName(articleWithCategory.article.name)
                    .putContentType("ViewedHistory")
                    .putContentId(articleWithCategory.article.id.toString()))
            presenter.goToDetail(context,articleWithCategory)
        }

    }

}
