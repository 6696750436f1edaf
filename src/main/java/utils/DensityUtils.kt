/*
 * Static unit and theme-color helpers; @JvmStatic lets Java call them on the class without
 * INSTANCE.
 */
package utils

import android.content.Context
import android.util.TypedValue
import app.rx.ThemeUtils

object DensityUtils {

    /**
     * applyDimension returns a float and toInt truncates toward zero: 3dp at density 1.5 gives
     * 4.5, returned as 4.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    /**
     * Color of a theme attribute.
     */
    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int = ThemeUtils.resolveThemeAttribute(context, attr)

    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = getColorFromAttr(context, attr)
}
