/*
 * Turns video articles into list rows and requests further pages as the user scrolls.
 * onCreateViewHolder inflates the video item layout into ViewHolderVideoImpl. That holder binds
 * articleData, shows a placeholder, applies the bold accent font to the category and title on each
 * bind, and logs a ViewedVideo content event before the base click handling. autoLoad asks the
 * presenter for the next portion once the given position nears the end, and it uses the inherited
 * loadingInProgress flag so that requests don't overlap.
 */
package com.zenlero.root.zenlero_android.adapters

import android.content.Context
import androidx.databinding.DataBindingUtil
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.zenlero.root.zenlero_android.databinding.ItemArticleVideoBinding
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.AutoloadArticlesPresenter
import com.zenlero.root.zenlero_android.utils.FontUtils

class VideoArticleAdapter(context: Context, override val presenter: AutoloadArticlesPresenter)
    : AutoloadArticleAdapter(context, presenter) {

    inner class ViewHolderVideoImpl(itemView: View) : AbstractArticleAdapter.AbstractArticleViewHolder(itemView) {

        val binding: ItemArticleVideoBinding = DataBindingUtil.bind<ItemArticleVideoBinding>(itemView)!!

        override val picture: ImageView
            get() = binding.itemVArticlePicture

        init {
            binding.article = articleData
            loadPlaceholder(binding.itemVArticlePicture, this@VideoArticleAdapter.context)
        }

        override fun onBind(articleWithCategory: ArticleWithCategory) {
            super.onBind(articleWithCategory)
            // Fonts are set after super.onBind on every bind, so recycled rows get them as well.
            binding.itemVArticleCategoryName.typeface = FontUtils.getAccentBoldFont(this@VideoArticleAdapter.context)
            binding.itemVArticleName.typeface = FontUtils.getAccentBoldFont(this@VideoArticleAdapter.context)
        }

        override fun onItemClicked(articleWithCategory: ArticleWithCategory) {
            Answers.getInstance()
                    .logContentView(ContentViewEvent()
                            .putContentName(articleWithCategory.article.name)
                            .putContentType("ViewedVideo")
                            .putContentId(articleWithCategory.article.id.toString()))
            super.onItemClicked(articleWithCategory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): AbstractArticleViewHolder {
        val binding = ItemArticleVideoBinding.inflate(LayoutInflater.from(parent?.getContext()), parent, false)
        return ViewHolderVideoImpl(binding.root)
    }

    // Requests the next portion of video articles when the list is scrolled close to its end
    override fun autoLoad(position: Int) {
        // A load starts once position is within the last four rows, for example with 20 articles
        // positions 16 to 19 qualify because 20 - 5 = 15. While the flag is set, later positions
        // issue no second request.
        if (articles.size - 5 < position && !loadingInProgress) {
            Log.d("#MY ", "start loading : $position size : ${articles.size} with video : true")
            // The flag is set before the request, so a scroll callback that arrives meanwhile
            // doesn't start another one.
            loadingInProgress = true
            // The offset is the current count, so the next portion starts right after the last
            // loaded article, and 10 is the portion size. The first true matches the "with video"
            // tag in the log line.
            presenter.loadArticlesPortion(articles.size, 10, true, false)
        }
    }
}
