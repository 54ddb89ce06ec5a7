package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.MotionDurationScale
import androidx.compose.animation.core.VectorizedAnimationSpec

/**
 * Animates a float value from its current state to zero using a given [AnimationSpec].
 */
class FloatAnimator(animationSpec: AnimationSpec<Float>) {
	@JvmField
	val animatable: VectorizedAnimationSpec<AnimationVector1D> = animationSpec.vectorize(Float.VectorConverter)

	/**
	 * The current value of the animation.
	 */
	@JvmField
	var currentValue = 0f

	@JvmField
	var velocity = ZERO

	@JvmField
	var lastFrameTime: Long = Long.MIN_VALUE

	@JvmField
	var isRunning = false

	/**
	 * Animates the value to 0f.
	 *
	 * @param onFrame Called from each animation frame.
	 * @param onDone Called after every frame.
	 */
	suspend fun animateToZero(onFrame: (Float) -> Boolean, onDone: () -> Unit) {
		// Only one animation may run at a time; a second concurrent call throws.
		if (isRunning) {
			throwIllegalStateException("animateToZero called while previous animation is running")
		}

        // Falls back to a scale of 1 when the context has no MotionDurationScale.
        val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        isRunning = true
		try {
			while (true) {
				// Values within 0.01 of zero count as settled and end the loop.
				if (abs(currentValue) < 0.01f) {
					break
				}

				val roundedLambda = RoundedDeltaLambda(this, durationScale, onFrame)

				val frameClock = coroutineContext.monotonicFrameClock
				frameClock.withFrameNanos(roundedLambda)
				onDone()
                // With a zero duration scale only a single frame is run
                if (durationScale == 0f) break
            }

			// Already exactly at zero: no final frame is needed
			if (abs(currentValue) == 0f) return

			// One final frame runs so a value that is near but not exactly zero is finished.
			coroutineContext.monotonicFrameClock.withFrameNanos(AnimatorFrameCallback(this, onFrame, 1))
			onDone()
		} finally {
			// Reset in finally so cancellation or an exception leaves the animator ready to run
			// again.
			velocity = ZERO
			lastFrameTime = Long.MIN_VALUE
			isRunning = false
		}
	}

	companion object {
		@JvmField
		val ZERO = AnimationVector1D(0f)
	}
}
