/*
 * Estimates fling distance and duration from an initial velocity, scaled by friction and screen
 * density. computeFlingInfo takes the log ratio from deceleration and turns it into both results.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingCalculator(private val friction: Float, private val density: Density2) {
    data class FlingInfo(
        public val initialVelocity: Float,
        public val distance: Float,
        public val duration: Long
    )

    // Earth's gravity in inches per second squared, scaled by the screen density.
    private val physicalCoefficient = density.getDensity() * 386.0878f * 160.0f * 0.84f

    public fun computeFlingInfo(initialVelocity: Float): FlingInfo {
        val splineDeceleration = deceleration(initialVelocity)
        val decelMinusOne = DECELERATION_RATE - 1.0
        // For example, if 0.35 times |velocity| equals friction times physicalCoefficient, the log
        // is 0, so the distance is friction times physicalCoefficient and the duration is 1000 ms.
        // Because velocity passes through abs, its sign never changes the result.
        return FlingInfo(
            initialVelocity,
            (friction * physicalCoefficient *
                    exp(DECELERATION_RATE / decelMinusOne * splineDeceleration))
                .toFloat(),
            (1000.0 * exp(splineDeceleration / decelMinusOne)).toLong()
        )
    }

    fun deceleration(velocity: Float): Double {
        return ln((0.35f * abs(velocity)).toDouble() / (friction * physicalCoefficient))
    }
}
