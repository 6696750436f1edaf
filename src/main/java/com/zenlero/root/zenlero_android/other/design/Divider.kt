/*
 * Draws a solid bar in the theme's divider color that fills the whole view. onMeasure fixes the
 * height, onLayout stores the view's local bounds in a Margins holder, and onDraw paints exactly
 * that rectangle. Drawing therefore relies on a layout pass having run first, and until then the
 * rectangle is empty at zero size.
 */
package com.zenlero.root.zenlero_android.other.design

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zenlero.root.zenlero_android.R
import app.rx.ThemeUtils
import utils.DensityUtils

class Divider(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Holds the rectangle in the view's own coordinates and is rewritten on each layout; it starts
     * at all zeros.
     */
    private val margins = Margins(0f, 0f, 0f, 0f)
    private val paint: Paint = Paint().apply {
        color = ThemeUtils.resolveThemeAttribute(this@Divider.context, R.attr.dividerColor)
        flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(margins.left, margins.top, margins.right, margins.bottom, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        margins.apply {
            this.top = 0f
            // Local width is used, not parent coordinates: if the view is laid out from left=10 to
            // right=310, the right edge becomes 300.
            this.right = (right - left).toFloat()
            this.bottom = (bottom - top).toFloat()
            this.left = 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Falls back to 1dp when the height is not given exactly
        if (MeasureSpec.EXACTLY != MeasureSpec.getMode(heightMeasureSpec)) {
            height = DensityUtils.dpToPx(context, 1)
        }

        // The chosen height is wrapped as EXACTLY so the base measure takes it as is, while the
        // width spec passes through unchanged.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    private class Margins(var top: Float, var right: Float, var bottom: Float, var left: Float)

    companion object {
        private val TAG = "#MY " + Divider::class.java.simpleName
    }
}
