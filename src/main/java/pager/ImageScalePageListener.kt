package pager

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Gallery pages are tagged with their position. While swiping, the leaving page shrinks towards
 * minScale and the coming one grows back to full size; the label shows "N из M".
 */
class ImageScalePageListener(
    private val viewPager: ViewPager,
    private val minScale: Float,
    private val positionLabel: TextView,
    private val count: Int
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scale(viewPager.findViewWithTag(position), 1f - (1f - minScale) * positionOffset)
        scale(viewPager.findViewWithTag(position + 1), minScale + (1f - minScale) * positionOffset)
    }

    override fun onPageSelected(position: Int) {
        positionLabel.text = if (count > 1) (position + 1).toString() + " из " + count else ""
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun scale(page: View?, value: Float) {
        page?.scaleX = value
        page?.scaleY = value
    }
}
