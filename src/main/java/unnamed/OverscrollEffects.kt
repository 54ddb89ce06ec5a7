/*
 * Keeps lazily created EdgeEffect objects for the top, bottom, start and end edges, all tinted
 * with one color. Each getter builds its effect on first use through createEdgeEffect and then
 * reuses it. An effect is sized from size only if size was set before that first use. The
 * companion gives null-tolerant checks for whether an effect is still animating and whether, from
 * Android 12, it holds a non-zero distance.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.foundation.gestures.Orientation

internal class OverscrollEffects(
    private val context: Context,
    private val color: Int
) {
    private var topEdge: EdgeEffect? = null
    private var bottomEdge: EdgeEffect? = null
    private var startEdge: EdgeEffect? = null
    private var endEdge: EdgeEffect? = null
    var leftEdge: EdgeEffect? = null
    var rightEdge: EdgeEffect? = null
    var leftOverscroll: EdgeEffect? = null
    var rightOverscroll: EdgeEffect? = null
    /**
     * Width sits in the high 32 bits and height in the low bits; 0 means no size is known, so new
     * effects are left unsized.
     */
    var size: Long = 0

    fun getTopEdge(): EdgeEffect {
        var edge = topEdge
        if (edge == null) {
            edge = createEdgeEffect(Orientation.Vertical)
            topEdge = edge
        }
        return edge
    }

    fun getBottomEdge(): EdgeEffect {
        var edge = bottomEdge
        if (edge == null) {
            edge = createEdgeEffect(Orientation.Vertical)
            bottomEdge = edge
        }
        return edge
    }

    fun getStartEdge(): EdgeEffect {
        var edge = startEdge
        if (edge == null) {
            edge = createEdgeEffect(Orientation.Horizontal)
            startEdge = edge
        }
        return edge
    }

    fun getEndEdge(): EdgeEffect {
        var edge = endEdge
        if (edge == null) {
            edge = createEdgeEffect(Orientation.Horizontal)
            endEdge = edge
        }
        return edge
    }

    fun createEdgeEffect(orientation: Orientation): EdgeEffect {
        // EdgeEffectCompat creates the effect from Android 12 onward; earlier versions use
        // OverscrollEdgeEffect.
        val effect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectCompat.createEdgeEffect(context)
        } else {
            OverscrollEdgeEffect(context)
        }
        effect.setColor(color)

        if (size != 0L) {
            // Example: size 0x0000032000000258 gives w 800 and h 600.
            val w = (size shr 32).toInt()
            val h = (size and Long.MAX_VALUE).toInt()

            // Vertical effects get (w, h); horizontal ones lie along the side edges, so the two
            // dimensions swap.
            if (orientation == Orientation.Vertical) {
                effect.setSize(w, h)
            } else {
                effect.setSize(h, w)
            }
        }
        return effect
    }

    companion object {
        // -------------------------------------------------------------------------
        //  State Queries
        // -------------------------------------------------------------------------

        fun isActive(edge: EdgeEffect?): Boolean {
            if (edge == null) return false
            return !edge.isFinished
        }

        fun hasDistance(edge: EdgeEffect?): Boolean {
            if (edge == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return false
            return EdgeEffectCompat.getDistance(edge) != 0f
        }

    }
}
