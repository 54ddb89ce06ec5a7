/*
 * Moves the baseline by the paint's ascent times ascentScale, rounded up, for both drawing and
 * measuring; an ascent of -20 with scale 0.5 adds -10.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

class BaselineShiftSpan(private val ascentScale: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.baselineShift += ceil(paint.ascent() * ascentScale).toInt()
    }
    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += ceil(paint.ascent() * ascentScale).toInt()
    }
}
