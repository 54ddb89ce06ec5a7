/*
 * Moves a Dp animatable to a target height. The spec is chosen from the interaction state being
 * entered or, if there is none, from the state being left.
 */
package unnamed

object ContentAnimationSpecs {

    val LINEAR_SPEC = SizedCachePolicy<Dp>(
        durationMillis = 120,
        easing = MotionEasing.fastOutSlowIn,
    )

    val EASE_IN_OUT_SPEC = SizedCachePolicy<Dp>(
        durationMillis = 150,
        easing = LinearEasing(.4f, 0f, .6f, 1f),
    )

    /**
     * This uses the same curve as EASE_IN_OUT_SPEC but runs 30 ms shorter; it is chosen when
     * leaving hover.
     */
    val EASE_FAST_SPEC = SizedCachePolicy<Dp>(
        durationMillis = 120,
        easing = LinearEasing(.4f, 0f, .6f, 1f),
    )

    suspend fun animateContent(
        animatable: Animatable,
        targetHeightDp: Float,
        fromState: AnimationTarget?,
        toState: AnimationTarget?
    ) {
        // toState wins: entering a press, drag, hover or focus uses LINEAR_SPEC. A non-null
        // toState of any other type gives null and never falls back to fromState, because
        // fromState is read only when toState is null.
        val spec = when {
            toState != null -> {
                when (toState) {
                    is PressTarget.Pressed,
                    is DragTarget,
                    is HoverTarget,
                    is FocusTarget -> LINEAR_SPEC
                    else -> null
                }
            }

            fromState != null -> {
                when (fromState) {
                    is PressTarget.Pressed,
                    is DragTarget -> EASE_IN_OUT_SPEC
                    is HoverTarget -> EASE_FAST_SPEC
                    is FocusTarget -> EASE_IN_OUT_SPEC
                    else -> null
                }
            }

            else -> null
        }

        // With no spec, because both states are null or neither matches, the value snaps straight
        // to the target without animating.
        if (spec != null) {
            animatable.animateTo(
                targetValue = Dp(targetHeightDp),
                animationSpec = spec,
            )
        } else {
            animatable.snapTo(Dp(targetHeightDp))
        }
    }
}
