/*
 * Contract for an animation of fixed length that yields its value and velocity at a play time
 * measured in nanoseconds.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

interface TimedAnimation<T, V : AnimationVector> {
    val durationNanos: Long
    val typeConverter: TwoWayConverter<T, V>
    val targetValue: T

    fun getValueFromNanos(playTimeNanos: Long): T

    fun getVelocityFromNanos(playTimeNanos: Long): V

    /**
     * Counts as finished once play time reaches the duration: 500 ns into a 500 ns animation is
     * already done.
     */
    fun isFinishedFromNanos(playTimeNanos: Long): Boolean = playTimeNanos >= durationNanos

    val isFinished: Boolean
}
