/*
 * Feeds search-result articles into a two-column list with a tag header on top. replaceItems
 * prepends the header item, getItemViewType then maps the header to type 10 and alternates
 * articles between left and right types, and onCreateViewHolder turns type 2 into right-aligned
 * holders. onBindViewHolder marks the first positions for a top margin, which
 * ArticleItemDecoration reads.
 */
package app.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.article.item.FeedItem
import app.article.presenter.ArticlePresenter
import search.SearchTagItem
import com.zenlero.root.zenlero_android.R

class FeedAdapter(private val mPresenter: ArticlePresenter, feedItems: ArrayList<FeedItem>) : ArticleFeedAdapter(mPresenter, feedItems) {

    private val mHeaderItem = SearchTagItem("Публикации")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is FeedArticleHolder) {
            // Only positions below 3 get the flag; with the header at 0, that means the two
            // articles at 1 and 2. Setting it on every bind stops recycled holders from keeping an
            // old value.
            holder.setTopMargin(position < 3)
        }
    }

    /**
     * Type 10 is the tag header; articles alternate between 1 (left) and 2 (right). When
     * items.firstOrNull() is a SearchTagItem the parity flips, so positions 1, 3 are type 1 and 2, 4 are
     * type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is SearchTagItem) {
            10
        } else {
            val shifted = items.firstOrNull() is SearchTagItem
            val parity = position % 2
            if (shifted) {
                if (parity != 1) 2 else 1
            } else {
                if (parity != 0) 2 else 1
            }
        }
    }

    override fun replaceItems(newItems: List<FeedItem>) {
        // An empty result gets no header, so the list stays fully empty.
        val itemsWithTag = if (!newItems.isEmpty()) {
            arrayListOf<FeedItem>(mHeaderItem).apply { addAll(newItems) }
        } else {
            ArrayList(newItems)
        }
        super.replaceItems(itemsWithTag)
    }

    override val presenter: ArticlePresenter
        get() = mPresenter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedAdapter.BaseViewHolder {
        if (viewType == 10) {
            val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_article_search_tag, parent, false)
            return SearchTagViewHolder(layoutView)
        } else {
            val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false)
            // Type 2 yields a right-aligned holder and type 1 a left one.
            return FeedArticleHolder(layoutView, viewType == 2)
        }
    }

    inner class FeedArticleHolder(itemView: View, rightAligned: Boolean) : ArticleAViewHolder(itemView, rightAligned) {
        override val itemType: String = "Search"

        /**
         * Set only by onBindViewHolder; false until the first bind.
         */
        private var mIsTopMargin = false

        val isTopMargin: Boolean
            get() = mIsTopMargin

        fun setTopMargin(isTopMargin: Boolean) {
            mIsTopMargin = isTopMargin
        }
    }
}
