/*
 * Shows the articles of an ArticlesPresenter, and every row uses the popular-item layout. Each
 * holder binds its layout once, at creation: it hands the base holder's articleData to the binding
 * and loads a placeholder picture. On every bind it applies the accent bold font to the article
 * name. Clicks log a ViewedPopular content-view event to Answers before the base adapter handles
 * them.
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
import com.zenlero.root.zenlero_android.databinding.ItemArticlePopularBinding
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.ArticlesPresenter
import com.zenlero.root.zenlero_android.utils.FontUtils

class PopularArticleAdapter(context: Context, override val presenter: ArticlesPresenter) : AbstractArticleAdapter(context, presenter) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractArticleViewHolder {
        // viewType is not read, so all rows share this one layout.
        val binding = ItemArticlePopularBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        val view = binding.root
        val viewHolder = ViewHolderImpl(view)
        return viewHolder
    }

    inner class ViewHolderImpl(itemView: View) : AbstractArticleViewHolder(itemView) {

        /**
         * Bound in the property initializer so the init block below can use it; the !! throws if
         * bind gives null.
         */
        val binding: ItemArticlePopularBinding = DataBindingUtil.bind<ItemArticlePopularBinding>(itemView)!!
        init {
            binding.article = articleData
            loadPlaceholder(binding.itemPArticlePicture, context)
        }

        override fun onBind(articleWithCategory: ArticleWithCategory) {
            super.onBind(articleWithCategory)
            // Runs after the base onBind, on every bind of this holder.
            binding.itemPArticleName.typeface = FontUtils.getAccentBoldFont(context)
        }

        override fun onItemClicked(articleWithCategory: ArticleWithCategory) {
            // Records the article's name and id under the ViewedPopular content type.
            Answers.getInstance().logContentView(ContentViewEvent().putContentName(articleWithCategory.article.name)
                    .putContentType("ViewedPopular").putContentId(articleWithCategory.article.id.toString()))
            super.onItemClicked(articleWithCategory)
        }

        override val picture: ImageView
            get() = binding.itemPArticlePicture
    }
}
