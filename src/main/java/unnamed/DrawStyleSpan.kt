/*
 * Text span that switches the paint between fill and stroke drawing according to its style object,
 * applied whenever the text's draw state is updated.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class DrawStyleSpan(val style: SingletonBase) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            // The shared instance selects plain fill. Any style that is neither it nor a
            // StrokeStyle leaves the paint unchanged.
            if (style == SharedInstance.INSTANCE) {
                paint.style = Paint.Style.FILL
                return
            }
            if (style !is StrokeStyle) {
                return
            }

            paint.style = Paint.Style.STROKE
            val stroke = this.style
            paint.strokeWidth = stroke.width
            paint.strokeMiter = stroke.miter
            val join = stroke.join
            // Join and cap are stored as ints: 0, 1 and 2 pick the three Paint options, and any
            // other value falls back to MITER or BUTT.
            paint.strokeJoin = when (join) {
                0 -> Paint.Join.MITER
                1 -> Paint.Join.ROUND
                2 -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            val cap = stroke.cap
            paint.strokeCap = when (cap) {
                0 -> Paint.Cap.BUTT
                1 -> Paint.Cap.ROUND
                2 -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            // Any path effect already on the paint is cleared for stroked text.
            paint.pathEffect = null
        }
    }
}
