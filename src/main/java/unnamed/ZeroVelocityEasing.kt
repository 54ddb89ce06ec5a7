/*
 * Passes the wrapped easing curve through unchanged but reports zero velocity at every fraction.
 */
package unnamed

class ZeroVelocityEasing(
    private val easing: ColorDefaults,
) : VelocityEasing {
    override fun transform(fraction: Float): Float = easing.transform(fraction)
    override fun velocity(fraction: Float): Float = 0f
}
