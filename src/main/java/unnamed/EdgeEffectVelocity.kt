/*
 * Estimates how far a fling at the given velocity would travel and compares that estimate with the
 * edge effect's current distance scaled by factor. When the estimate fits, the effect may absorb
 * the fling and the velocity is returned whole; otherwise 0 is returned.
 */
package unnamed

import android.os.Build
import android.widget.EdgeEffect
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

object EdgeEffectVelocity {

    @JvmStatic
    fun absorbVelocity(
        edgeEffect: EdgeEffect,
        velocity: Float,
        factor: Float,
        density: Density
    ): Float {
        // distance that a fling with this velocity would travel
        val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
        val scaledVelocity = (abs(velocity) * 0.35f).toDouble()
        val frictionCoefficient = FlingConstants.friction * physicalCoefficient
        val log = ln(scaledVelocity / frictionCoefficient)
        // Equals frictionCoefficient * (scaledVelocity / frictionCoefficient) ^ (exponentNumerator
        // / exponentDenominator); for example, a velocity of -2000 enters as a scaledVelocity of
        // 700.
        val calculated = (exp(FlingConstants.exponentNumerator / FlingConstants.exponentDenominator * log) * frictionCoefficient).toFloat()
        val sdk = Build.VERSION.SDK_INT
        val currentDistance = if (sdk >= Build.VERSION_CODES.S) {
            EdgeEffectHelper.getDistance(edgeEffect)
        } else {
            0f
        }
        // Below API 31 the distance is 0, so this branch is taken only when calculated is at most
        // 0.
        if (calculated <= currentDistance * factor) {
            val roundedVelocity = MathHelper.roundToInt(velocity)
            if (sdk >= Build.VERSION_CODES.S) {
                edgeEffect.onAbsorb(roundedVelocity)
                return velocity
            }
            // before API 31 only a finished effect absorbs
            if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(roundedVelocity)
            }
            return velocity
        }

        return 0f
    }
}
