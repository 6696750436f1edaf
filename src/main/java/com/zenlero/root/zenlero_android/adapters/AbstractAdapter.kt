/*
 * Base RecyclerView adapter with a shared holder type and a rate-me card holder. The card's star
 * bar and two buttons each log an Answers event and push a result code into hideEvent, which
 * observers read to dismiss the card. Any star rating emits RATE_ME_RATED and cross-fades the
 * prompt into a thanks message, and a 5-star rating also opens the store listing.
 */
package com.zenlero.root.zenlero_android.adapters

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.View
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.zenlero.root.zenlero_android.databinding.ItemRateMeBinding
import com.zenlero.root.zenlero_android.models.bindings.RateMeData
import com.willy.ratingbar.BaseRatingBar
import rx.subjects.BehaviorSubject

abstract class AbstractAdapter : RecyclerView.Adapter<AbstractAdapter.AbstractViewHolder>() {

    companion object {
        val TAG = "#MY ${AbstractArticleAdapter::class.java.simpleName}"
        /**
         * Codes pushed through hideEvent: 1 for remind later, 2 for never ask again, 3 once stars
         * were given.
         */
        val RATE_ME_LATER_TYPE: Byte = 1
        val RATE_ME_NEVER_TYPE: Byte = 2
        val RATE_ME_RATED: Byte = 3
    }

    abstract inner class AbstractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class RateMeViewHolder(itemView: View) : AbstractViewHolder(itemView) {

        val binding: ItemRateMeBinding = DataBindingUtil.bind<ItemRateMeBinding>(itemView)!!
        /**
         * Bound as the layout's rateMe variable in init; showThanks sets its badRated flag to
         * switch the card to the thanks state.
         */
        val rateMeData = RateMeData()

        /**
         * A BehaviorSubject replays the last code, so a subscriber that attaches after a tap still
         * receives it; nothing here completes it.
         */
        val hideEvent = BehaviorSubject.create<Byte>()

        init {
            binding.rateMe = rateMeData
            binding.itemRateMeStars.setOnRatingChangeListener(
                    object : BaseRatingBar.OnRatingChangeListener {
                        override fun onRatingChange(ratingBar: BaseRatingBar?, mark: Float) {
                            Log.d(AbstractAdapter.TAG, "checked $mark")
                            // Only a full 5 sends the user to the store. Both paths emit
                            // RATE_ME_RATED at once and start the thanks animation after 300 ms.
                            if (mark < 5) {
                                Answers.getInstance().logCustom(CustomEvent("RateMeBad").putCustomAttribute("mark", mark))
                                hideEvent.onNext(RATE_ME_RATED)
                                Handler().postDelayed({
                                    showThanks()
                                }, 300)
                            } else {
                                Answers.getInstance().logCustom(CustomEvent("RateMeOpenMarket").putCustomAttribute("mark", mark))
                                hideEvent.onNext(RATE_ME_RATED)
                                Handler().postDelayed({
                                    showThanks()
                                }, 300)
                                // For a 5 the store opens at 600 ms, while the thanks cross-fade
                                // is still running: its fade-out ends near 500 ms and its fade-in
                                // near 700 ms. The catch keeps a device with no market handler
                                // from crashing here.
                                Handler().postDelayed({
                                    try {
                                        itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenlero.root.zenlero_android")))
                                    } catch (e: ActivityNotFoundException) {
                                        Log.w(AbstractAdapter.TAG, "No activity to open the store page", e)
                                    }
                                }, 600)
                            }
                            // Blocks later touches after the first rating, so the events and
                            // delayed actions fire once; nothing here enables it again.
                            binding.itemRateMeStars.isTouchable = false
                        }
                    })
            binding.itemRateMeRemindLaterBtn.setOnClickListener {
                Answers.getInstance().logCustom(CustomEvent("RateMeAskLater"))
                hideEvent.onNext(RATE_ME_LATER_TYPE)
            }
            binding.itemRateMeNotAskAgainBtn.setOnClickListener {
                Answers.getInstance().logCustom(CustomEvent("RateMeDontAskAgain"))
                hideEvent.onNext(RATE_ME_NEVER_TYPE)
            }
        }

        fun showThanks() {
            val duration: Long = 200
            binding.itemRateMeTitle.animate().alpha(0f).setDuration(duration).start()
            binding.itemRateMeStars.animate().alpha(0f).setDuration(duration).start()
            binding.itemRateMeRemindLaterBtn.animate().alpha(0f).setDuration(duration).start()
            binding.itemRateMeNotAskAgainBtn.animate().alpha(0f).setDuration(duration).start()
            binding.itemRateMeText.animate().alpha(0f).setDuration(duration)
                    .withEndAction {
                        // The thanks views are zeroed before badRated is set so they don't appear
                        // at full opacity when the binding reveals them.
                        binding.itemRateMeThanks.alpha = 0f
                        binding.itemRateMeThanksImg.alpha = 0f
                        binding.itemRateMeThanksText.alpha = 0f

                        rateMeData.badRated.set(true)

                        binding.itemRateMeThanksImg.animate().alpha(1f).setDuration(duration).start()
                        binding.itemRateMeThanksText.animate().alpha(1f).setDuration(duration).start()
                        binding.itemRateMeThanks.animate().alpha(1f).setDuration(duration)
                                .withEndAction {
                                    binding.itemRateMeTitle.alpha = 1f
                                    binding.itemRateMeStars.alpha = 1f
                                    binding.itemRateMeText.alpha = 1f
                                    binding.itemRateMeRemindLaterBtn.alpha = 1f
                                    binding.itemRateMeNotAskAgainBtn.alpha = 1f
                                }.start()
                    }.start()
        }
    }
}
