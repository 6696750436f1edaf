/*
 * Shows the text with a dashed, faded underline in the primary color beneath it and a chooser
 * arrow just to its right. onMeasure saves the text's own measured width in textWidth and then
 * widens the view by the arrow width plus 4dp of padding. onDraw uses textWidth both to end the
 * underline and to place the arrow, so it relies on a measure pass having run first.
 */
package com.zenlero.root.zenlero_android.other.design

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlero.root.zenlero_android.R
import utils.DensityUtils

class PrimaryChooserView : AppCompatTextView {
    private val dashLength: Float
    private val strokeWidth: Float
    private val dashGap: Float
    private val linePaint: Paint
    private val arrowDrawable: Drawable
    private val arrowBounds: Rect

    /**
     * Width of the text part alone, as measured by the base class before the arrow space is added.
     */
    private var textWidth = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Raises the line by half the stroke width so the whole stroke stays inside the bottom
        // edge.
        var offset = strokeWidth / 2
        canvas.drawLine(
            0f,
            measuredHeight - offset, textWidth.toFloat(), measuredHeight - offset, linePaint
        )

        val arrowDrawable = arrowDrawable
        // Vertical offset that centers the arrow in the view's height.
        offset = (measuredHeight.toFloat() - arrowDrawable.intrinsicHeight) / 2
        // Moves the origin to the end of the text plus the padding, so the arrow, whose bounds
        // start at 0,0, is drawn there.
        canvas.translate(
            (textWidth + DensityUtils.dpToPx(
                context,
                ARROW_PADDING_DP
            )).toFloat(), offset
        )
        arrowDrawable.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        textWidth = measuredWidth
        val width = textWidth + arrowDrawable.intrinsicWidth
        // At density 2, a 100px text with a 24px arrow gives 100 + 24 + 8 = 132px, with EXACTLY
        // mode.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(
                width + DensityUtils.dpToPx(context, ARROW_PADDING_DP), MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.getMode(heightMeasureSpec))
        )
    }

    companion object {
        private val TAG = "#MY " + PrimaryChooserView::class.java.simpleName
        private val DASH_LENGTH_DP = 4
        private val STROKE_WIDTH_DP = 2
        private val DASH_GAP_DP = 4
        private val ARROW_PADDING_DP = 4
    }

    init {
        dashLength = DensityUtils.dpToPx(context, DASH_LENGTH_DP).toFloat()
        strokeWidth = DensityUtils.dpToPx(context, STROKE_WIDTH_DP).toFloat()
        dashGap = DensityUtils.dpToPx(context, DASH_GAP_DP).toFloat()
        val paint = Paint()
        paint.color = DensityUtils.resolveColor(
            context, R.attr.colorPrimary
        )
        paint.style = Paint.Style.FILL
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.flags = Paint.ANTI_ALIAS_FLAG
        // Set after the color, so this alpha of 60 out of 255 replaces the color's own alpha.
        paint.alpha = 60
        // Each dash is dashLength long and followed by a gap of dashLength + dashGap, so at the
        // defaults a 4dp dash is followed by an 8dp gap. The round caps extend each dash by half
        // the stroke width at both ends.
        paint.pathEffect = DashPathEffect(
            floatArrayOf(dashLength, dashLength + dashGap),
            0f
        )
        linePaint = paint
        arrowDrawable = context.resources.getDrawable(
            R.drawable.ic_chooser_arrow,
            context.theme
        )
        arrowDrawable.apply {
            val intrinsicWidth = intrinsicWidth
            val intrinsicHeight = intrinsicHeight
            // Bounds match the arrow's natural size, which is the same size onMeasure reserves
            // space for.
            setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))
        }
        arrowBounds = Rect()
    }
}
