/*
 * Turns article search results into list rows. onCreateViewHolder inflates the search item layout
 * and wraps its root in ViewHolderImpl. That holder hands the base holder's articleData to the
 * binding and loads a placeholder into the picture as soon as it is created, before any article is
 * bound. A click first logs a content-view event of type ViewedSearched, then goes on to the base
 * class handling.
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
import com.zenlero.root.zenlero_android.databinding.ItemArticleSearchBinding
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.ArticlesPresenter

class SearchArticlesAdapter(context: Context, override val presenter: ArticlesPresenter) : AbstractArticleAdapter(context, presenter) {

    inner class ViewHolderImpl(itemView: View) : AbstractArticleAdapter.AbstractArticleViewHolder(itemView) {

        /**
         * bind returns the binding that inflate in onCreateViewHolder already attached to this row
         * view, and the !! throws if the view carries none.
         */
        val binding: ItemArticleSearchBinding = DataBindingUtil.bind<ItemArticleSearchBinding>(itemView)!!

        /**
         * Supplies the abstract picture property from the search layout's own image view.
         */
        override val picture: ImageView
            get() = binding.itemSArticlePicture

        init {
            binding.article = articleData
            loadPlaceholder(binding.itemSArticlePicture, this@SearchArticlesAdapter.context)
        }

        override fun onItemClicked(articleWithCategory: ArticleWithCategory) {
            // The article id is sent as text because putContentId takes a String.
            Answers.getInstance()
                    .logContentView(ContentViewEvent()
                            .putContentName(articleWithCategory.article.name)
                            .putContentType("ViewedSearched")
                            .putContentId(articleWithCategory.article.id.toString())
                    )
            super.onItemClicked(articleWithCategory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractArticleViewHolder {
        val binding = ItemArticleSearchBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ViewHolderImpl(binding.root)
    }



}
