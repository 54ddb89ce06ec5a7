/*
 * Moves a Dp animatable to targetValue. It snaps when animation is off; otherwise it animates with
 * a spec chosen from initialTarget or, failing that, from the current value.
 */
package unnamed

class SizeAnimationLambda(
    private val animatable: Animatable<Dp, *>,
    private val targetValue: Float,
    private val animate: Boolean,
    private val initialTarget: AnimationTarget?
) {
    suspend operator fun invoke() {
        // Does nothing when the value already equals the target.
        if (animatable.value != Dp(targetValue)) {
            if (!animate) {
                animatable.snapTo(Dp(targetValue))
            } else {
                // Example: current value Dp(1f) gives RaisedTarget, which maps below to raisedSpec
                // when initialTarget is null.
                val spec = when (animatable.value) {
                    Dp(0f) -> PositionTarget.At(0L)
                    Dp(1f) -> RaisedTarget()
                    Dp(0f) -> RestingTarget()
                    else -> null
                }
                // A given target picks the target spec; otherwise the spec follows the current value
                val finalSpec = if (initialTarget != null) when (initialTarget) {
                    is PositionTarget.At,
                    is PositionReleasedTarget,
                    is RaisedTarget,
                    is RestingTarget -> ElevationSpecs.targetSpec

                    else -> null
                } else when (spec) {
                    is PositionTarget.At, is PositionReleasedTarget -> ElevationSpecs.defaultSpec
                    is RaisedTarget -> ElevationSpecs.raisedSpec
                    is RestingTarget -> ElevationSpecs.defaultSpec
                    else -> null
                }
                // Falls back to snapping when no spec matched, e.g. a current value of Dp(0.5f)
                // with no initialTarget.
                if (finalSpec != null) {
                    animatable.animateTo(Dp(targetValue), finalSpec)
                } else {
                    animatable.snapTo(Dp(targetValue))
                }
            }
        }
    }
}
