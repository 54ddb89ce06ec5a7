/*
 * A float range that always starts at zero. A range whose end is below zero or NaN counts as
 * empty, and all such ranges are equal to each other and hash to -1.
 */
package unnamed

import kotlin.ranges.ClosedFloatingPointRange

class ZeroToFloatRange(override val endInclusive: Float) : ClosedFloatingPointRange<Float> {

    override val start: Float get() = 0.0f

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override fun equals(other: Any?): Boolean {
        if (other is ZeroToFloatRange) {
            // For example, ends -1f and -5f compare equal, while 2f equals only another 2f.
            return (!(0.0f <= endInclusive) && !(0.0f <= other.endInclusive)) || endInclusive == other.endInclusive
        }
        return false
    }

    override fun hashCode(): Int {
        if (0.0f <= endInclusive) {
            return 0.0f.hashCode() * 31 + endInclusive.hashCode()
        }
        return -1
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
