/*
 * Wraps the base ViewPager's touch interception so an IllegalArgumentException thrown there is
 * caught and logged as an "ErrorViewPager" analytics event.
 */
package com.zenlero.root.zenlero_android.other.design

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class FixedViewPager(context: Context, attrs: AttributeSet?) : ViewPager(
    context, attrs
) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            AnalyticsTracker.instance.logEvent(
                AnalyticsEvent("ErrorViewPager")
            )
            // Returning false leaves the gesture unclaimed, so it keeps flowing to child views
            // instead of crashing.
            false
        }
    }

    companion object {
        private val TAG = "#MY " + FixedViewPager::class.java.simpleName
    }
}
