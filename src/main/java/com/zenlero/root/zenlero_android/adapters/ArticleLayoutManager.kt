/*
 * Grid layout manager whose span lookup widens every fifth item, starting at position 1.
 */
package com.zenlero.root.zenlero_android.adapters

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ArticleLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    init {
        spanSizeLookup = SpanSizeLookup()
    }

    // Positions 1, 6, 11, ... take two spans, all others one
    inner class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Those items fill a whole row only when spanCount is 2.
         */
        override fun getSpanSize(position: Int) =
                if (position % 5 == 1) { 2 } else { 1 }
    }

}
