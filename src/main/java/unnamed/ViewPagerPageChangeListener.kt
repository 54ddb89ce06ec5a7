/*
 * Mirrors ViewPager2 events onto a PagerView's indicator position and slide progress, then redraws
 * it. Scroll events count only when slide mode is non-zero and there is more than one page.
 * Selection events count only when slide mode is zero.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

class ViewPagerPageChangeListener(val pager: PagerView) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val pager = this.pager
        if (pager.getSlideMode() != 0 && pager.getPageSize() > 1) {
            val scrollMode = pager.config.mode
            // Modes 4 and 5 track position and offset directly, without wrapping.
            if (scrollMode == 4 || scrollMode == 5) {
                pager.setCurrentPosition(position)
                pager.setSlideProgress(positionOffset)
            } else if (position % pager.getPageSize() == pager.getPageSize() - 1) {
                if (positionOffset < 0.5) {
                    pager.setCurrentPosition(position)
                    pager.setSlideProgress(0.0f)
                } else {
                    pager.setCurrentPosition(0)
                    pager.setSlideProgress(0.0f)
                }
            } else {
                pager.setCurrentPosition(position)
                pager.setSlideProgress(positionOffset)
            }
            pager.invalidate()
        }
    }

    override fun onPageSelected(position: Int) {
        val pager = this.pager
        if (pager.getSlideMode() == 0) {
            pager.setCurrentPosition(position)
            pager.setSlideProgress(0.0f)
            pager.invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
