/*
 * Wraps another vector animation spec so it starts after delayMillis. During the delay the value
 * stays at initialValue and the velocity at initialVelocity; afterwards the play time is shifted
 * back by the delay before it reaches the delegate.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

internal class DelayedAnimationSpec<V : AnimationVector>(
    private val delegate: VectorAnimationSpec<V>,
    private val delayMillis: Long
) : VectorAnimationSpec<V> {
    override val isInfinite: Boolean
        get() = delegate.isInfinite

    /**
     * delayMillis is converted to nanoseconds before it is added to a nanosecond duration and
     * compared with nanosecond play times.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long = delegate.getDurationNanos(initialValue, targetValue, initialVelocity) + delayMillis * 1_000_000L

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedAnimationSpec<*>) return false
        val otherSpec = other
        return otherSpec.delayMillis == delayMillis && otherSpec.delegate == delegate
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        // Example: with delayMillis 100 the cutoff is 100,000,000 ns, so a play time of
        // 150,000,000 ns reaches the delegate as 50,000,000 ns.
        return if (playTimeNanos < delayMillis * 1_000_000L) {
            initialVelocity
        } else {
            delegate.getVelocityFromNanos(playTimeNanos - delayMillis * 1_000_000L, initialValue, targetValue, initialVelocity)
        }
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        return if (playTimeNanos < delayMillis * 1_000_000L) {
            initialValue
        } else {
            delegate.getValueFromNanos(playTimeNanos - delayMillis * 1_000_000L, initialValue, targetValue, initialVelocity)
        }
    }

    /**
     * Combines the same two fields that equals compares, so equal specs hash alike.
     */
    override fun hashCode(): Int = delayMillis.hashCode() + delegate.hashCode() * 31
}
