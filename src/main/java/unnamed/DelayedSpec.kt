/*
 * Wraps an AnimationSpec so that its vectorized animation starts delay later. Two instances are
 * equal only when both delegate and delay match, and hashCode combines the same two fields.
 */
package unnamed

internal class DelayedSpec<T>(private val delegate: AnimationSpec<T>, private val delay: Long) : AnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedAnimationSpec<V> {
        return DelayedAnimationSpec(delegate.vectorize(converter), delay)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is DelayedSpec<*>) {
            other.delay == delay && other.delegate == delegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return 31 * delegate.hashCode() + delay.hashCode()
    }
}
