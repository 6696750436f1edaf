/*
 * Shows three toggle buttons that pick a popularity window of two weeks, one month or two months,
 * and inflates them into the given container. A click selects that button's position, or clears
 * the selection when that position is already selected. The new position is pushed to
 * onClickEvents and saved to preferences under the popular-list fragment's key. render() paints
 * the button backgrounds from checkedPosition and is run once during setup. getDaysByPosition
 * turns a position into a day count.
 */
package com.zenlero.root.zenlero_android.other.design

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.databinding.VPopularFiltersBinding
import com.zenlero.root.zenlero_android.fragments.articles.ArticlePopularListFragment
import com.zenlero.root.zenlero_android.utils.FontUtils
import com.zenlero.root.zenlero_android.utils.PreferencesUtils

import rx.subjects.BehaviorSubject

class PopularFiltersView(context: Context, checkedPosition: Int, container: ViewGroup) : View(context) {

    private var checkedPosition: Int = checkedPosition;

    /**
     * A BehaviorSubject replays the latest position to each new subscriber; it is created without
     * a default, so nothing is emitted before the first click.
     */
    public var onClickEvents: BehaviorSubject<Int> = BehaviorSubject.create<Int>();

    private val binding: VPopularFiltersBinding;
    private val mTwoWeeksBtn: Button;
    private val mOneMonthBtn: Button;
    private val mTwoMonthsBtn: Button;

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the buttons live inside container; this View only keeps
        // references to them and their state.
        binding = VPopularFiltersBinding.inflate(inflater, container, true);
        setWillNotDraw(false)
        val typeFace = FontUtils.getAccentBoldFont(context)
        mTwoWeeksBtn = binding.popularFilterTwoWeeksBtn;
        mOneMonthBtn = binding.popularFilterMonthBtn;
        mTwoMonthsBtn = binding.popularFilterTwoMonthsBtn;
        mTwoWeeksBtn.typeface = typeFace
        mOneMonthBtn.typeface = typeFace
        mTwoMonthsBtn.typeface = typeFace

        render()

        mTwoWeeksBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // The analytics event is logged only when the click selects a new window, not when
                // it clears the one already checked.
                if (this@PopularFiltersView.checkedPosition != FilterPosition.TWO_WEEKS.i) {
                    Answers.getInstance().logCustom(CustomEvent("PopularTwoWeeks"));
                }
                clickedPosition(FilterPosition.TWO_WEEKS.i);
            }
        })

        mOneMonthBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                if (this@PopularFiltersView.checkedPosition != FilterPosition.ONE_MONTH.i) {
                    Answers.getInstance().logCustom(CustomEvent("PopularOneMonth"));
                }
                clickedPosition(FilterPosition.ONE_MONTH.i);
            }
        })

        mTwoMonthsBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                if (this@PopularFiltersView.checkedPosition != FilterPosition.TWO_MONTHS.i) {
                    Answers.getInstance().logCustom(CustomEvent("PopularTwoMonths"));
                }
                clickedPosition(FilterPosition.TWO_MONTHS.i);
            }
        })
    }

    companion object {
        val TAG: String = "#MY " + PopularFiltersView::class.java.simpleName;
        /**
         * For example, position 1 gives 30 days; any other value, including NOT_CHECKED (-1),
         * falls through to -1.
         */
        fun getDaysByPosition(position: Int): Int {
            if (position == FilterPosition.TWO_WEEKS.i) {
                return 14;
            }
            if (position == FilterPosition.ONE_MONTH.i) {
                return 30;
            }
            if (position == FilterPosition.TWO_MONTHS.i) {
                return 60;
            }
            return -1;
        }

        /**
         * These numbers are what gets emitted and stored in preferences; -1 stands for no button
         * checked.
         */
        enum class FilterPosition (val i: Int) {
            NOT_CHECKED(-1),
            TWO_WEEKS(0),
            ONE_MONTH(1),
            TWO_MONTHS(2);
        }
    }

    /**
     * Toggle logic: clicking 0 while 0 is checked sets and emits -1; clicking 2 while 0 is checked
     * sets and emits 2. Either way the saved preference matches the new state.
     */
    private fun clickedPosition(position: Int) {
        if (position != checkedPosition) {
            checkedPosition = position;
            onClickEvents.onNext(position);
        } else {
            checkedPosition = FilterPosition.NOT_CHECKED.i;
            onClickEvents.onNext(FilterPosition.NOT_CHECKED.i);
        }

        PreferencesUtils.setIntByKey(ArticlePopularListFragment.KEY_CHECKED_POSITION, checkedPosition, context);
    }

    /**
     * Every button is reset to the plain background first, so at most one stays highlighted; with
     * -1 or any unknown position none are.
     */
    fun render() {
        mTwoWeeksBtn.setBackgroundResource(R.drawable.bg_category_button);
        mOneMonthBtn.setBackgroundResource(R.drawable.bg_category_button);
        mTwoMonthsBtn.setBackgroundResource(R.drawable.bg_category_button);

        if (checkedPosition == FilterPosition.TWO_WEEKS.i) {
            mTwoWeeksBtn.setBackgroundResource(R.drawable.bg_category_button_checked);
        } else if (checkedPosition == FilterPosition.ONE_MONTH.i) {
            mOneMonthBtn.setBackgroundResource(R.drawable.bg_category_button_checked);
        } else if (checkedPosition == FilterPosition.TWO_MONTHS.i) {
            mTwoMonthsBtn.setBackgroundResource(R.drawable.bg_category_button_checked);
        }
    }
}
