/*
 * A FrameLayout that measures itself and its children using the incoming width spec for both width
 * and height, so the parent's height spec is ignored.
 */
package com.zenlero.root.zenlero_android.other.design

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareLayout(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    // Height follows the width spec so the layout stays square
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    companion object {
        private val TAG = "#MY " + SquareLayout::class.java.simpleName
    }
}
