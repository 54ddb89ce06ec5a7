/*
 * Builds AnimationState objects for a single Float, converting through Easings.floatToVector and
 * holding velocity as a FloatVector1D.
 */
package unnamed

import androidx.compose.animation.core.AnimationState

/**
 * The new state is stopped, with both frame times set to Long.MIN_VALUE.
 */
fun floatAnimationState(
    value: Float,
    initialVelocity: Float = 0f,
): AnimationState<Float, FloatVector1D> = AnimationState(
    typeConverter = Easings.floatToVector,
    initialValue = value,
    initialVelocity = FloatVector1D(initialVelocity),
    lastFrameTimeNanos = Long.MIN_VALUE,
    finishedTimeNanos = Long.MIN_VALUE,
    isRunning = false,
)

/**
 * Converter, frame times and running flag come from the receiver; only value and velocity can be
 * overridden, and they default to the current ones.
 */
fun AnimationState<Float, FloatVector1D>.copyFloatAnimationState(
    value: Float = this.value,
    velocity: Float = this.velocityVector.value,
): AnimationState<Float, FloatVector1D> = AnimationState(
    typeConverter = typeConverter,
    initialValue = value,
    initialVelocity = FloatVector1D(velocity),
    lastFrameTimeNanos = lastFrameTimeNanos,
    finishedTimeNanos = finishedTimeNanos,
    isRunning = isRunning,
)
