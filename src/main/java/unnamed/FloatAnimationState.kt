/*
 * Float progress animation backed by an AnimatedValueState starting at 0. animateToEnd animates to
 * 1 and resetToStart animates to 0, while animateTo hands its target to updateValue.
 */
package unnamed

class FloatAnimationState(private val animatable: AnimatedValueState<Float, FloatVector1D> = AnimatedValueState(0f, Easings.floatConverter)) : ProgressAnimation {

    override val value: Float
        get() = animatable.value

    override val isRunning: Boolean
        get() = animatable.isRunning.value

    override suspend fun animateTo(value: Float) {
        animatable.updateValue(value)
    }

    override suspend fun animateToEnd() {
        animatable.animateTo(1.0f)
    }

    override suspend fun resetToStart() {
        animatable.animateTo(0.0f)
    }

    companion object {
        /**
         * Saves only the current float; restoring builds a fresh state starting at that number, so
         * running status is not kept.
         */
        val saver = ComposedFunction({ _: SaveContext, self: FloatAnimationState ->
            self.animatable.value
        }, { value: Any ->
            FloatAnimationState(
                AnimatedValueState(
                value = (value as Number).toFloat(),
                easing = Easings.floatConverter
            ))
        })

    }
}
