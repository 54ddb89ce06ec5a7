/*
 * Animates an elevation whose level depends on the target's type: 12 dp for Delay, 8 dp for
 * ViewController or NoOpCallback, 6 dp otherwise. animateTo records the request in current and
 * animates only when the level differs from the animatable's target. settle snaps to the level for
 * current and then copies current into target.
 */
package unnamed

import unnamed.DelayTargets.Delay

class ElevationController {
    @JvmField
    var target: AnimationTarget? = null
    @JvmField
    var current: AnimationTarget? = null

    @JvmField
    val animatable = Animatable(6.0.dp, Easings.dpConverter)

    suspend fun animateTo(to: AnimationTarget) {
        val elevation =
            when (to) {
                is Delay -> 12.0.dp
                is ViewController -> 8.0.dp
                is NoOpCallback -> 8.0.dp
                else -> 6.0.dp
            }
        this.current = to

        try {
            if (animatable.targetValue != elevation) {
                val current = this.target
                ContentAnimationSpecs.animateContent(animatable, elevation, current, to)
            }
        } finally {
            // This runs in finally, so target is updated even when the suspending animation is
            // cancelled or throws.
            this.target = to
        }
    }

    suspend fun settle() {
        val elevation =
            when (this.current) {
                is Delay -> 12.0.dp
                is ViewController -> 8.0.dp
                is NoOpCallback -> 8.0.dp
                else -> 6.0.dp
            }

        if (animatable.targetValue != elevation) {
            try {
                animatable.snapTo(elevation)
            } finally {
                this.target = this.current
            }
        }
    }
}
