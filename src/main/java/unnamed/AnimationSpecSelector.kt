/*
 * Picks the tween for a Boolean transition segment inside a composer replace group. A segment
 * going from false to true gets 150 ms, and any other segment gets 75 ms, both with the same
 * default easing.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.animation.core.Transition

internal object AnimationSpecSelector : (Transition.Segment<Boolean>, Composer, Int) -> SizedCachePolicy {
    override fun invoke(
        transition: Transition.Segment<Boolean>,
        composer: Composer,
        changed: Int
    ): SizedCachePolicy {
        // The start and end calls must pair up so the composer treats the spec choice as one
        // group.
        composer.startReplaceGroup(-281714272)
        val spec = when {
            transition.isTransitioningTo(false, true) -> {
                tween(
                    durationMillis = 150,
                    easing = MotionEasing.defaultInterpolator
                )
            }
            else -> {
                tween(
                    durationMillis = 75,
                    easing = MotionEasing.defaultInterpolator
                )
            }
        }
        composer.endReplaceGroup()
        return spec
    }
}
