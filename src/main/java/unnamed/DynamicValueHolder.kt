/*
 * Wraps a mutable state as a computed value source; resolve ignores the locals map and reads the
 * state's current value.
 */
package unnamed

class DynamicValueHolder<T>(
    val state: MutableState2<T>
) : ComputedValueSource<T> {
    override fun resolve(locals: CompositionLocalMap): T = state.getValue()
    /**
     * Holders are equal exactly when their states are equal, and hashCode uses the same state, so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicValueHolder<*>) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String = "DynamicValueHolder(state=$state)"
}
