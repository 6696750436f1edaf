/*
 * Draws a single-line, 48dp-tall menu row with an optional icon tinted to the text color, a 1dp
 * divider along the bottom and an optional grey info string aligned right. init builds both paints
 * and then calls applyAttributes, which reads the icon and info text from XML. onMeasure widens
 * the text's measured width by the icon plus its padding, and onDraw shifts the base text drawing
 * right by that same amount so the text clears the icon. Setting menuInfoText triggers a redraw.
 */
package com.zenlero.root.zenlero_android.other.design

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.zenlero.root.zenlero_android.R
import utils.DensityUtils

class MenuLabel(context: Context, attr: AttributeSet?) : AppCompatTextView(
    context, attr, R.attr.menuLabelStyle
) {

    private var menuIcon: Drawable? = null
        set(value) {
            // Bounds start at the origin at natural size; onDraw moves the canvas to place the
            // icon.
            value?.setBounds(
                Rect(
                    0, 0, value.intrinsicWidth,
                    value.intrinsicHeight
                )
            )
            field = value
        }

    var menuInfoText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    private val dividerPaint: Paint

    private val textPaint: Paint

    /**
     * Every measure pass uses this exact 48dp height, whatever height the parent asks for.
     */
    private val heightSpec: Int = MeasureSpec.makeMeasureSpec(
        DensityUtils.dpToPx(
            context, 48
        ), MeasureSpec.EXACTLY
    )

    private val dividerHeight: Int
        get() = DensityUtils.dpToPx(context, 1)

    private val menuIconWidth: Int
        get() = menuIcon?.intrinsicWidth ?: 0

    private val menuIconWidthWithOffsets: Int
        get() {
            var width = 0
            // With an icon the width adds 12dp of padding on each side. At density 2, a 48px icon
            // gives 48 + 24*2 = 96. Without an icon the width is 0.
            if (menuIconWidth > 0) {
                width =
                    menuIconWidth + DensityUtils.dpToPx(
                        context, 12
                    ) * 2
            }
            return width
        }

    override fun onDraw(canvas: Canvas) {
        menuIcon?.let {
            canvas.save()
            // Centers the icon vertically: in a 96px row, a 48px icon starts at 24.
            val startTop = (measuredHeight.toFloat() - it.intrinsicHeight) / 2
            canvas.translate(
                DensityUtils.dpToPx(context, 12).toFloat(),
                startTop
            )
            // The tint is reapplied on each draw, so the icon follows text color changes such as
            // the pressed state.
            it.setTint(currentTextColor)
            it.draw(canvas)
            canvas.restore()
        }

        canvas.save()

        // With no icon the text gets a fixed 16dp indent instead, because menuIconWidthWithOffsets
        // is 0 in that case.
        if (menuIcon == null) {
            canvas.translate(
                DensityUtils.dpToPx(
                    context, 16
                ).toFloat(), 0f
            )
        }
        canvas.translate(menuIconWidthWithOffsets.toFloat(), 0f)
        super.onDraw(canvas)
        canvas.restore()

        // The divider is drawn after restore so it starts at x=0 and runs the full measured width,
        // not shifted with the text.
        canvas.drawRect(
            0f,
            measuredHeight.toFloat() - dividerHeight,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            dividerPaint
        )

        menuInfoText?.takeIf { it.isNotBlank() }?.let {
            val textSize = textPaint.measureText(it)
            // This offset is half the text height minus the descent, so adding it to the vertical
            // center puts the glyphs centered in the row.
            val yPos = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent()
            // Setting a null matrix resets the canvas to identity before the info text is placed.
            canvas.matrix = null
            // The info text's right edge sits 28dp in from the view's width.
            canvas.drawText(
                it,
                width - textSize - DensityUtils.dpToPx(context, 28),
                measuredHeight / 2f + yPos,
                textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightSpec)
        // Widens by the same icon offset that onDraw shifts the text by; the width mode comes from
        // the parent spec.
        val width = measuredWidth + menuIconWidthWithOffsets
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(
                width,
                MeasureSpec.getMode(widthMeasureSpec)
            ),
            heightSpec
        )
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // Any listener set here also gives the row a ripple background.
        setBackgroundResource(R.drawable.ripple_primary)
    }

    /**
     * With null attrs the icon and info text stay as they are, but vertical centering and
     * single-line mode are still applied.
     */
    fun applyAttributes(attrs: AttributeSet?) {
        val a = attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.MenuLabel, 0, 0)
        }

        a?.let {
            menuIcon = it.getDrawable(R.styleable.MenuLabel_icon)
            menuInfoText = it.getString(R.styleable.MenuLabel_info_text)
        }

        gravity = Gravity.CENTER_VERTICAL
        setSingleLine()
    }

    init {
        dividerPaint = Paint()
        dividerPaint.apply {
            color = DensityUtils.resolveColor(
                context, R.attr.dividerColor
            )
            style = Paint.Style.FILL
            flags = Paint.ANTI_ALIAS_FLAG
        }

        textPaint = Paint()
        textPaint.apply {
            color = DensityUtils.resolveColor(
                context, R.attr.textSecondaryColor
            )
            style = Paint.Style.FILL
            flags = Paint.ANTI_ALIAS_FLAG
            textSize = DensityUtils.spToPx(context, 16f)
        }

        // Runs last in init, after both paints exist, because the menuInfoText setter calls
        // invalidate.
        applyAttributes(attr)
    }

    companion object {
        private val TAG = "#MY " + MenuLabel::class.java.simpleName
    }
}
