package pager

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import zoom.ZoomOutPageChangeListener

/**
 * Gallery pages scale as pager pages do while swiping; the label shows "N из M".
 */
class ImageScalePageListener(
    viewPager: ViewPager,
    minScale: Float,
    private val positionLabel: TextView,
    private val count: Int
) : ZoomOutPageChangeListener(viewPager, minScale) {

    override fun onPageSelected(position: Int) {
        positionLabel.text = if (count > 1) (position + 1).toString() + " из " + count else ""
    }
}
