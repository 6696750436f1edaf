package zoom

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Pager pages are tagged with their position. While swiping, the leaving page zooms out to
 * minScale and the coming one zooms in to full size.
 */
open class ZoomOutPageChangeListener(
    private val viewPager: ViewPager,
    private val minScale: Float
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scale(viewPager.findViewWithTag(position), 1f - (1f - minScale) * positionOffset)
        scale(viewPager.findViewWithTag(position + 1), minScale + (1f - minScale) * positionOffset)
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun scale(page: View?, value: Float) {
        page?.scaleX = value
        page?.scaleY = value
    }
}
