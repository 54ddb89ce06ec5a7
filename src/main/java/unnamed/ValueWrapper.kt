/*
 * Equality is identity of the wrapped value; enabled is always true, so the hash follows the
 * value's hash.
 */
package unnamed

class ValueWrapper(
    val value: WrappedValue
) {
    val enabled: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ValueWrapper) return false

        return this.value === other.value
    }

    override fun hashCode(): Int {
        return enabled.hashCode() + (value.hashCode() * 31)
    }
}
