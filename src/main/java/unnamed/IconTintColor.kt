/*
 * Wraps a Long colour value, with equality decided by isEqual and the hash taken from the raw
 * Long.
 */
package unnamed

internal class IconTintColor(
    val value: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconTintColor) return false

        if (!value.isEqual(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "IconStyle(" +
                "tintColor=${value.format()}" +
                ")"
    }
}
