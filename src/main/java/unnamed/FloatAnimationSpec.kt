/*
 * Describes a Float animation as three functions of start value, target value, initial velocity
 * and, where needed, play time in nanoseconds: the value at that time, the total duration, and the
 * velocity at that time. Implementors supply these three, and vectorizing hands the whole spec to
 * VectorizedFloatSpec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

interface FloatAnimationSpec : AnimationSpec<Float> {

    /**
     * The converter is not used: whatever the vector type, the result is a VectorizedFloatSpec
     * built on this spec.
     */
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<Float, V>): VectorizedAnimationSpec<V> {
        return VectorizedFloatSpec(this)
    }

    fun interpolate(initialValue: Float, targetValue: Float, fraction: Float): Float {
        return getValueAtTime(
            initialValue,
            targetValue,
            fraction,
            this.getDurationNanos(initialValue, targetValue, fraction)
        )
    }

    fun getValueAtTime(initialValue: Float, targetValue: Float, initialVelocity: Float, playTimeNanos: Long): Float

    fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long

    fun getVelocityAtTime(initialValue: Float, targetValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
}
