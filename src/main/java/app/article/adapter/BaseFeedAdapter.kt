/*
 * Base RecyclerView adapter that holds the shared, mutable FeedItem list and the view holders
 * common to every feed. bindItem fills search-tag rows, and subclasses extend it for other holder
 * types. RateMeViewHolder runs the rating prompt: it logs the choice, tells a RateMeListener,
 * cross-fades the prompt into a thank-you group, and, for a five-star rating, opens the store
 * page.
 */
package app.article.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.article.item.FeedItem
import app.di.DataComponent
import app.rx.requireViewHolderView
import search.SearchTagItem
import app.ui.binding.RateMeBinding
import app.utils.ViewUtils
import com.zenlero.root.zenlero_android.BuildConfig
import com.zenlero.root.zenlero_android.R

/**
 * Subclasses read and replace this list in place, and every position passed to bindItem indexes
 * into it.
 */
abstract class BaseFeedAdapter(private val dataComponent: DataComponent?, protected val items: ArrayList<FeedItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open fun onDataChanged() {
        // override
    }

    /**
     * A SearchTagViewHolder position must hold a SearchTagItem, or the cast throws. All other
     * holders are left alone here.
     */
    open fun bindItem(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is SearchTagViewHolder -> {
                val item = items[position] as SearchTagItem
                holder.bind(item)
            }

            else -> {
                // override
            }
        }
    }

    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PlaceholderViewHolder(itemView: View) : BaseViewHolder(itemView)

    inner class RateMeViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * DataBindingUtil.getBinding returns null unless a binding is already attached to
         * itemView, and the !! then throws. The view must therefore be inflated through data
         * binding.
         */
        private val binding = DataBindingUtil.getBinding<RateMeBinding>(itemView)!!
        /**
         * Stays null until setListener is called. Until then, the ?. calls below skip the
         * callbacks without an error.
         */
        private var listener: RateMeListener? = null

        init {
            binding.starsRating.setOnRatingBarChangeListener { bar, rating, fromUser -> onRatingChanged(bar, rating, fromUser) }

            binding.remindLaterButton.setOnClickListener { view -> onAskLaterClicked(view) }
            binding.notAskAgainButton.setOnClickListener { view -> onDontAskAgainClicked(view) }
        }

        /**
         * Both branches report onRated. Below 5, for example 4.5, the prompt fades out after 300
         * ms. At 5 it fades out at 300 ms and the store page opens at 600 ms. Making the bar an
         * indicator stops any further rating.
         */
        private fun onRatingChanged(bar: RatingBar, rating: Float, fromUser: Boolean) {
            Log.d(TAG, "rating = " + rating)
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("RateMe").putFloat("mark", rating))

            if (rating < 5) {
                listener?.onRated()
                Handler().postDelayed({ this.hideAfterLowRating() }, 300)
            } else {
                listener?.onRated()
                Handler().postDelayed({ this.hideAfterHighRating() }, 300)
                Handler().postDelayed({ this.openMarketPage(itemView) }, 600)
            }

            bar.setIsIndicator(true)
        }

        private fun onAskLaterClicked(view: View) {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("RateMeAskLater"))
            listener?.onAskLater()
        }

        private fun onDontAskAgainClicked(view: View) {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("RateMeDontAskAgain"))
            listener?.onDontAskAgain()
        }

        private fun hideAfterLowRating() {
            animateOut()
        }

        private fun hideAfterHighRating() {
            animateOut()
        }

        /**
         * Asks the store app for this application's page. With no handler installed, the
         * ActivityNotFoundException is only logged.
         */
        private fun openMarketPage(itemView: View) {
            try {
                itemView.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Log.w(TAG, "No activity to open the store page", e)
            }
        }

        /**
         * All five views fade over the same 200 ms, so only rateMeText's end action needs to start
         * animateIn.
         */
        private fun animateOut() {
            binding.rateMeTitle.animate().alpha(0f).setDuration(200).start()
            binding.starsRating.animate().alpha(0f).setDuration(200).start()
            binding.remindLaterButton.animate().alpha(0f).setDuration(200).start()
            binding.notAskAgainButton.animate().alpha(0f).setDuration(200).start()
            binding.rateMeText.animate().alpha(0f).setDuration(200).withEndAction { this.animateIn(200) }.start()
        }

        /**
         * The thank-you views start at alpha 0 before their group is shown, so they fade in
         * without a flash. The group swap happens only after the fade-out ends.
         */
        private fun animateIn(duration: Long) {
            binding.thanksText.alpha = 0f
            binding.thanksImage.alpha = 0f
            binding.thanksLabel.alpha = 0f

            ViewUtils.setVisible(binding.rateMeGroup, false)
            ViewUtils.setVisible(binding.ratedGroup, true)

            binding.thanksImage.animate().alpha(1f).setDuration(duration).start()
            binding.thanksLabel.animate().alpha(1f).setDuration(duration).start()
            binding.thanksText.animate().alpha(1f).setDuration(duration).withEndAction { restoreAlpha() }.start()
        }

        /**
         * Puts the hidden prompt views back to full opacity, so the prompt group looks normal if
         * it is shown again.
         */
        private fun restoreAlpha() {
            binding.rateMeTitle.alpha = 1f
            binding.starsRating.alpha = 1f
            binding.rateMeText.alpha = 1f
            binding.remindLaterButton.alpha = 1f
            binding.notAskAgainButton.alpha = 1f
        }

        fun setListener(listener: RateMeListener) {
            this@RateMeViewHolder.listener = listener
        }
    }

    inner class SearchTagViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val tvTag: TextView by requireViewHolderView(R.id.article_search_tag_text)

        fun bind(searchTagItem: SearchTagItem) {
            tvTag.text = searchTagItem.getSearchTag()
        }

    }

    interface RateMeListener {
        fun onRated()
        fun onDontAskAgain()
        fun onAskLater()
    }

    companion object {
        /**
         * Built from ArticleFeedAdapter's class name, so this class logs under the same tag as
         * ArticleFeedAdapter.
         */
        val TAG = "#MY " + ArticleFeedAdapter::class.java.simpleName
    }
}
