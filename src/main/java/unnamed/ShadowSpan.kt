/*
 * Character span that gives its text a shadow, passing the stored offsets, blur radius and color
 * to the paint.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

internal class ShadowSpan(private val dx: Float, private val dy: Float, private val radius: Float, private val color: Int) : CharacterStyle() {

    override fun updateDrawState(paint: TextPaint) {
        paint.setShadowLayer(radius, dx, dy, color)
    }
}
