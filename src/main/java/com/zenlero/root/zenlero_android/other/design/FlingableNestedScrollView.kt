/*
 * Passes each scroll change, with the new and old offsets, to a single optional listener of the
 * class's own type.
 */
package com.zenlero.root.zenlero_android.other.design

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The detail screens' scroll view: a NestedScrollView that reports each scroll change to its own
 * listener.
 */
class FlingableNestedScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    fun interface OnScrollChangeListener {
        fun onScrollChange(v: FlingableNestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    private var scrollChangeListener: OnScrollChangeListener? = null

    /**
     * This takes the class's own listener type, so it overloads View.setOnScrollChangeListener
     * instead of replacing it; only a listener set here gets the calls made below.
     */
    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        scrollChangeListener = listener
    }

    /**
     * super runs first, so the listener sees the new position; with no listener set, nothing is
     * called.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListener?.onScrollChange(this, l, t, oldl, oldt)
    }
}
