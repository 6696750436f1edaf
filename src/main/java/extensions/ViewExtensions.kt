/*
 * Kotlin shortcuts for view visibility, dp conversion and theme colors. All six color helpers
 * delegate to DensityUtils.getColorFromAttr, so they differ only in name and receiver.
 */
package extensions

import android.content.Context
import android.view.View
import app.utils.ViewUtils
import utils.DensityUtils

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/**
 * Shows the view, or hides it keeping its place in the layout.
 */
fun View.visibleVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Multiplies by the display density without rounding: 16dp at density 2.0 gives 32.0.
 * DensityUtils.dpToPx instead takes an Int and truncates.
 */
fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun Context.getColorFromAttr(attr: Int): Int = DensityUtils.getColorFromAttr(this, attr)

fun Context.getColorFromRes(attr: Int): Int = DensityUtils.getColorFromAttr(this, attr)

fun Context.getThemeColor(attr: Int): Int = DensityUtils.getColorFromAttr(this, attr)

/**
 * Java sees this extension as resolveColorAttr(Context, int), the same signature as the top-level
 * function below in the same class, so it needs another JVM name.
 */
@JvmName("resolveColorAttrOf")
fun Context.resolveColorAttr(attr: Int): Int = DensityUtils.getColorFromAttr(this, attr)

fun resolveColorAttr(context: Context, attr: Int): Int = DensityUtils.getColorFromAttr(context, attr)

fun resolveColor(context: Context, attr: Int): Int = DensityUtils.getColorFromAttr(context, attr)
