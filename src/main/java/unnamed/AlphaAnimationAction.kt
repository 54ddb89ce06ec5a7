/*
 * Animates the value to 1 when enabled, or to 0.8 otherwise, using the given spec.
 */
package unnamed

class AlphaAnimationAction(
    private val animatable: AnimatedValueState<Float, FloatVector1D>,
    private val enabled: Boolean,
    private val spec: SizedCachePolicy
) {
    suspend fun animate() {
        val alpha = if (enabled) 1f else 0.8f
        animatable.animateTo(alpha, spec)
    }
}
