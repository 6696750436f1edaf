/*
 * Lists recommended articles in the shared feed adapter, without fade. View type 9 rows use a mock
 * layout with no binding of their own, while all others use RecommendationViewHolder, which adds
 * description, reading time and media labels to the base article binding. When a same-size list
 * replaces one holding ItemTypeNine items, rows are refreshed in place instead of going through
 * the base replacement.
 */
package app.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.article.item.ArticleItem
import app.article.item.FeedItem
import app.article.item.ItemTypeNine
import app.article.presenter.RecommendationPresenter
import app.rx.TextMetrics
import app.rx.requireViewHolderView
import app.utils.ViewUtils
import com.zenlero.root.zenlero_android.R

class RecommendationAdapter(private val mPresenter: RecommendationPresenter, feedItems: ArrayList<FeedItem>)
    : ArticleFeedAdapter(mPresenter, feedItems) {

    override fun isFadeEnabled(): Boolean = false

    override fun replaceItems(newItems: List<FeedItem>) {
        // For example, six ItemTypeNine rows replaced by six articles rebind positions 0 to 5 as
        // changes; a size difference, or a current list without ItemTypeNine, goes through
        // super.replaceItems.
        if (newItems.size == items.size && items.any { it is ItemTypeNine }) {
            setItems(newItems)
            notifyItemRangeChanged(0, newItems.size)
        } else {
            super.replaceItems(newItems)
        }
    }

    override val presenter: RecommendationPresenter
        get() = mPresenter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedAdapter.BaseViewHolder {
        if (viewType == 9) {
            val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_article_recomendation_mock, parent, false)
            return MockViewHolder(layoutView)
        } else {
            val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_article_recomendation, parent, false)
            return RecommendationViewHolder(layoutView)
        }
    }

    /**
     * Binds nothing itself; it only shows the inflated mock layout.
     */
    inner class MockViewHolder(view: View) : BaseFeedAdapter.BaseViewHolder(view)

    inner class RecommendationViewHolder(itemView: View) : ArticleFeedAdapter.ArticleViewHolder(itemView) {
        override val itemType: String = "Recommendation"

        // This layout has no date view
        override val dateText: TextView? = null
        /**
         * Each view is looked up by id through requireViewHolderView, using the recommendation
         * layout's ids.
         */
        override val nameText by requireViewHolderView<TextView>(R.id.item_r_article_name)
        override val ratingText by requireViewHolderView<TextView>(R.id.item_r_article_rating)
        override val ivPicture by requireViewHolderView<ImageView>(R.id.item_r_article_picture)
        override val icVideo by requireViewHolderView<ImageView>(R.id.item_r_article_video_icon)
        override val icImages by requireViewHolderView<ImageView>(R.id.item_r_article_images_icon)
        private val descriptionText by requireViewHolderView<TextView>(R.id.item_r_article_description)
        private val ivReadingTime by requireViewHolderView<ImageView>(R.id.item_r_article_reading_time_icon)
        private val readingTimeText by requireViewHolderView<TextView>(R.id.item_r_article_reading_time)
        private val videoText by requireViewHolderView<TextView>(R.id.item_r_article_video_text)
        private val imagesText by requireViewHolderView<TextView>(R.id.item_r_article_images_text)

        override fun bind(item: ArticleItem) {
            super.bind(item)
            // A two-line title leaves room for only one line of description
            nameText.post {
                // lineCount is 0 until the title has been laid out, so this runs in a posted
                // callback; both branches set a limit so a recycled holder never keeps the
                // previous one.
                val lineCount = nameText.lineCount
                if (lineCount > 1) {
                    descriptionText.setMaxLines(1)
                } else {
                    descriptionText.setMaxLines(2)
                }
            }
            val content = item.article.article
            descriptionText.setText(content.description)
            // The reading time is estimated from the description text, not from the full article.
            readingTimeText.setText(itemView.context.resources.getString(R.string.reading_time_recommendations, TextMetrics.estimateReadingMinutes(content.description)))
            // With neither video nor images only the reading time shows; video alone shows the
            // video label; images alone show the images label; with both, the reading time and
            // both labels are hidden.
            ViewUtils.setVisible(ivReadingTime, !content.withVideo && !content.withImages)
            ViewUtils.setVisible(readingTimeText, !content.withVideo && !content.withImages)
            ViewUtils.setVisible(videoText, content.withVideo && !content.withImages)
            ViewUtils.setVisible(imagesText, content.withImages && !content.withVideo)
        }
    }

    companion object {
        private val TAG = "#MY " + RecommendationAdapter::class.java.simpleName
    }
}
