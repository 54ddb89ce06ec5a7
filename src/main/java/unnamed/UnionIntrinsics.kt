/*
 * Combines two UnitResult values into one whose intrinsic sizes are the larger of the two answers
 * for each query. Every call asks both parts again, and nothing is cached. Equality, hashing and
 * the text form all follow the ordered pair.
 */
package unnamed

import kotlin.math.max

class UnionIntrinsics(val first: UnitResult, val second: UnitResult) : UnitResult {
    override fun minIntrinsicWidth(density: Density2): Int =
        max(first.minIntrinsicWidth(density), second.minIntrinsicWidth(density))

    override fun minIntrinsicHeight(density: Density2, layoutDirection: pp5): Int =
        max(
            first.minIntrinsicHeight(density, layoutDirection),
            second.minIntrinsicHeight(density, layoutDirection)
        )

    override fun maxIntrinsicWidth(density: Density2): Int =
        max(first.maxIntrinsicWidth(density), second.maxIntrinsicWidth(density))

    override fun maxIntrinsicHeight(density: Density2, layoutDirection: pp5): Int =
        max(
            first.maxIntrinsicHeight(density, layoutDirection),
            second.maxIntrinsicHeight(density, layoutDirection)
        )

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is UnionIntrinsics) return false
        return o.first == first && o.second == second
    }

    /**
     * Swapping first and second generally changes the hash, which agrees with equals comparing the
     * pair in order.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()
    override fun toString(): String = "($first ∪ $second)"
}
