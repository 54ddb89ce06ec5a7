package unnamed

import org.koin.core.qualifier.Qualifier

/** A named qualifier for Koin lookups ("IO", "MAIN"): the same key as Koin's named(value). */
class StringValue(override val value: String) : Qualifier {
    /**
     * Equality and hash depend only on the wrapped string, so equal strings make equal keys.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else other is StringValue && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
