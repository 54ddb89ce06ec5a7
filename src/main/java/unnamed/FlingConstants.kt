/*
 * Exposes the platform scroll friction and a deceleration exponent derived from two logarithms.
 */
package unnamed

import android.view.ViewConfiguration
import kotlin.math.ln

/**
 * Platform scroll friction and deceleration constants.
 */
internal object FlingConstants {
    val scrollFriction: Float = ViewConfiguration.getScrollFriction()

    /**
     * ln(0.78)/ln(0.9) ≈ (−0.2485)/(−0.1054) ≈ 2.358, so decelerationMinusOne ≈ 1.358.
     */
    val decelerationRate = (ln(0.78) / ln(0.9))
    val decelerationMinusOne = decelerationRate - 1.0
}
