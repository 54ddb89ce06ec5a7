/*
 * Wraps a compute function as a value source that runs it again on every read; equality and
 * hashing depend only on that function.
 */
package unnamed

internal class ComputedValue<T> internal constructor(
    @JvmField val computeFn: (ComputeScope) -> T
) : ComputedValueSource<T> {

    override fun getValue(map: LocalValueMap): T {
        // The map is passed where a ComputeScope is expected, so LocalValueMap must be a subtype
        // of ComputeScope.
        return computeFn(map)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ComputedValue<*>) return false

        if (computeFn != other.computeFn) return false

        return true
    }

    override fun hashCode(): Int {
        return computeFn.hashCode()
    }

    override fun toString(): String {
        return "ComputedValueHolder(compute=$computeFn)"
    }
}
