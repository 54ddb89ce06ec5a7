/*
 * One-component animation vector over a single mutable float: index 0 reads and writes it, while
 * any other index reads as zero and ignores writes.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

/**
 * An implementation of an [AnimationVector] of dimension 1 (a scalar value).
 */
class FloatVector1D(var value: Float) : AnimationVector() {

    override val size: Int = 1

    override fun get(index: Int): Float {
        return if (index == 0) value else 0f
    }

    /**
     * Returns a fresh zero vector, not a copy of this one.
     */
    override fun newVector(): AnimationVector {
        return FloatVector1D(0f)
    }

    override fun reset() {
        value = 0f
    }

    override fun set(index: Int, value: Float) {
        if (index == 0) this.value = value
    }

    /**
     * Equality and hashCode both depend only on value, so two vectors holding the same float
     * compare equal and hash alike.
     */
    override operator fun equals(other: Any?): Boolean {
        return if (other !is FloatVector1D) {
            false
        } else {
            (other as FloatVector1D).value == value
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "AnimationVector1D: value = " + value
    }
}
