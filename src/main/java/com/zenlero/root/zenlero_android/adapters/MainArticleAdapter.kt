/*
 * Feeds a RecyclerView list that starts with a categories mock row at position 0, followed by
 * articles shifted down by one. The articles are laid out in groups of five, and the first row of
 * each group uses the big layout. getItemViewType picks the row type from the position,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the article index
 * (position minus one) to the base adapter and then hides some category labels. Position 16 can
 * become a rate-me row. The isRateMeShowed flag is set when the user rates and cleared by binds
 * far from that slot, so the row stays in place while it is nearby.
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
import com.zenlero.root.zenlero_android.databinding.FrCategoriesMockBinding
import com.zenlero.root.zenlero_android.databinding.ItemArticleBigBinding
import com.zenlero.root.zenlero_android.databinding.ItemArticleBinding
import com.zenlero.root.zenlero_android.databinding.ItemRateMeBinding
import com.zenlero.root.zenlero_android.models.ArticleWithCategory
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.AutoloadArticlesPresenter
import com.zenlero.root.zenlero_android.utils.FontUtils
import com.zenlero.root.zenlero_android.utils.RateMeUtils

import rx.functions.Action1

class MainArticleAdapter(context: Context, presenter: AutoloadArticlesPresenter) : AutoloadArticleAdapter(context, presenter) {

    companion object {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        val BIG_LAYOUT = 0
        val STANDART_LAYOUT = 1
        val MOCK_LAYOUT = 2
        val RATE_ME_LAYOUT = 3

        /**
         * RATE_ME_POSITION is an adapter position, so it counts the mock row at 0.
         */
        val RATE_ME_POSITION = 16
    }

    /**
     * Set to true once the user rates from the rate-me row, so position 16 keeps the rate-me type
     * even when RateMeUtils no longer asks for it; onBindViewHolder clears it.
     */
    private var isRateMeShowed = false

    override fun getItemCount(): Int {
        // One extra slot for the categories mock at position 0.
        return articles.size + 1
    }

    override fun onBindViewHolder(holderArticle: AbstractViewHolder, position: Int) {
        Log.d(TAG, "binding viewHolder " + holderArticle?.javaClass?.simpleName + " at position " + position)
        // A bind outside positions 11 to 21 means the rate-me row is well away from it, so the
        // flag is dropped and the next layout of position 16 depends on RateMeUtils alone.
        if (position < RATE_ME_POSITION-5 || position > RATE_ME_POSITION+5) {
            isRateMeShowed = false
        }
        // position 0 is the categories mock, so articles are shifted by one
        super.onBindViewHolder(holderArticle, position - 1)
        if (holderArticle is ViewHolderImpl) {
            // in paired rows only one of the two items shows its category name
            val isDoubleRow = (position-1) / 5 % 2 == 1
            // Positions 1 to 5 fall in group 0, so the odd positions 3 and 5 hide their label;
            // positions 6 to 10 fall in group 1, so the even positions 8 and 10 hide. Positions 1
            // and 6 use the big holder and never reach this check.
            val shouldHide = isDoubleRow xor (position % 2 == 1)
            if (shouldHide) {
                holderArticle.hideCategoryName()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return MainArticleAdapter.MOCK_LAYOUT
        }
        // This check comes before the group rule, so the rate-me row wins over the big layout that
        // 16 % 5 == 1 would otherwise give.
        if (position == RATE_ME_POSITION && (isRateMeShowed || RateMeUtils.isShowRateMeNeeded(context))) {
            return RATE_ME_LAYOUT
        }
        // Remainder 1 (positions 1, 6, 11, ...) gives the big layout and the rest get the standard
        // one; position 0 was already handled above.
        val positionInGroup = position % 5
        return when (positionInGroup) {
            1 -> MainArticleAdapter.BIG_LAYOUT
            else -> return MainArticleAdapter.STANDART_LAYOUT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        when (viewType) {
            MainArticleAdapter.STANDART_LAYOUT -> {
                val binding = ItemArticleBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
                val view = binding.root
                return ViewHolderImpl(view)
            }
            MainArticleAdapter.BIG_LAYOUT -> {
                val binding = ItemArticleBigBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
                val view = binding.root
                return ViewHolderBigImpl(view)
            }
            MainArticleAdapter.RATE_ME_LAYOUT -> {
                val binding = ItemRateMeBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
                val view = binding.root
                val viewHolder = RateMeViewHolder(view)
                // For later and never, the code re-renders position 16 so getItemViewType can pick
                // the type again from RateMeUtils. For rated, it sets the flag instead and leaves
                // the row as it is. Any other code throws.
                viewHolder.hideEvent.subscribe(object : Action1<Byte> {
                    override fun call(type: Byte?) {
                        if (type == AbstractAdapter.RATE_ME_LATER_TYPE) {
                            RateMeUtils.incNextReminderTime(context)
                            notifyItemChanged(MainArticleAdapter.RATE_ME_POSITION)
                        } else if (type == AbstractAdapter.RATE_ME_NEVER_TYPE) {
                            RateMeUtils.completeRateMe(context)
                            notifyItemChanged(MainArticleAdapter.RATE_ME_POSITION)
                        } else if (type == AbstractAdapter.RATE_ME_RATED) {
                            isRateMeShowed = true
                            RateMeUtils.completeRateMe(context)
                        } else {
                            throw IllegalArgumentException("not right hide rate me type: $type")
                        }
                    }
                })
                return viewHolder
            }
            MainArticleAdapter.MOCK_LAYOUT -> {
                val binding = FrCategoriesMockBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
                val view = binding.root
                return CategoriesMockViewHolder(view)
            }
            else -> throw IllegalArgumentException("not right type of article item")
        }
    }

    abstract inner class MainViewHolder(itemView: View) : AbstractArticleViewHolder(itemView) {
        /**
         * Logs a ViewedMain content-view event to Answers with the article's name and id, then
         * runs the base click handling.
         */
        override fun onItemClicked(articleWithCategory: ArticleWithCategory) {
            Answers.getInstance().logContentView(ContentViewEvent().putContentName(articleWithCategory.article.name).putContentType("ViewedMain").putContentId(articleWithCategory.article.id.toString()))
            super.onItemClicked(articleWithCategory)
        }
    }

    inner class ViewHolderImpl(itemView: View) : MainViewHolder(itemView) {
        val binding: ItemArticleBinding

        init {
            // The !! throws at creation if bind gives null for this view.
            binding = DataBindingUtil.bind<ItemArticleBinding>(itemView)!!
            binding.article = articleData

            binding.itemArticleCategoryName.typeface = FontUtils.getAccentBoldFont(context)
            loadPlaceholder(binding.itemArticlePicture, context)
        }

        override fun onBind(articleWithCategory: ArticleWithCategory) {
            super.onBind(articleWithCategory)
            // Holders are recycled, so a label hidden for an earlier position is shown again here
            // before hideCategoryName decides for the current one.
            binding.itemArticleCategoryName.visibility = View.VISIBLE
        }

        fun hideCategoryName() {
            // INVISIBLE keeps the space the label takes, so the item's height does not change.
            binding.itemArticleCategoryName.visibility = View.INVISIBLE
        }

        override val picture: ImageView
            get() = binding.itemArticlePicture
    }

    inner class ViewHolderBigImpl(itemView: View) : MainViewHolder(itemView) {
        val binding: ItemArticleBigBinding

        init {
            binding = DataBindingUtil.bind<ItemArticleBigBinding>(itemView)!!
            binding.article = articleData

            binding.itemBArticleCategoryName.typeface = FontUtils.getAccentBoldFont(context)
            loadPlaceholder(binding.itemBArticlePicture, context)
        }

        override val picture: ImageView
            get() = binding.itemBArticlePicture
    }

    /**
     * Holder for the mock row at position 0; it adds nothing to the base holder.
     */
    inner class CategoriesMockViewHolder(itemView: View) : AbstractAdapter.AbstractViewHolder(itemView)
}
