/*
 * Reports a square size whose two sides both equal the larger display dimension of its context.
 * Two instances are equal, and hash alike, when their contexts are equal.
 */
package unnamed

import android.content.Context
import kotlin.math.max

class ContextMemoryCacheFactory(@JvmField val context: Context) : Item {

    override fun size(continuation: ImageLoadContinuation): Any {
        val displayMetrics = context.resources.displayMetrics
        // On a 1080 by 2400 pixel display this picks 2400, so the result is 2400 by 2400 in either
        // orientation.
        val maxDimension = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = Dimension.Pixels(maxDimension)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ContextMemoryCacheFactory) {
            if (context == other.context) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
