/*
 * Adds its skewX to the paint's current horizontal skew for both drawing and measuring, so several
 * spans on the same text sum their skews.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class SkewTextSpan(val skewX: Float) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.textSkewX += skewX
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.textSkewX += skewX
    }
}
