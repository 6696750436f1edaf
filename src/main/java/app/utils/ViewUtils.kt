/*
 * Static helpers for the visibility and the availability of views.
 */
package app.utils

import android.view.View

object ViewUtils {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * An unavailable view is disabled and dimmed.
     */
    @JvmStatic
    fun setAvailable(view: View, available: Boolean) {
        view.isEnabled = available
        view.alpha = if (available) 1f else 0.3f
    }
}
