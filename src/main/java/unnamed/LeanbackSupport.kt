/*
 * Holds the provided value built on the leanback check, and the curve it selects on leanback
 * devices.
 */
package unnamed

import kotlin.math.abs

object LeanbackSupport {
    val leanbackCheck = ProvidableValue(LeanbackCheckLambda)

    val dampingCurve = object : DampingCurve {
        override fun computeOffset(offset: Float, size: Float, containerSize: Float): Float {
            val absDelta = abs(size + offset - offset)
            val softer = (0.3f * containerSize) - (0.0f * absDelta)
            // For a container of 100, a size of 50 gives offset minus 30, a size of 80 gives
            // offset minus 20, and a size of 150 gives offset minus 30.
            return offset - if (absDelta <= containerSize) {
                val clamped = containerSize - softer
                if (clamped < absDelta) containerSize - absDelta else softer
            } else softer
        }
    }
}
