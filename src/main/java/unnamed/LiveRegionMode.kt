/*
 * Wraps an Int mode: 0 prints Polite, 1 prints Assertive, and anything else prints Unknown.
 */
package unnamed

@JvmInline
internal value class LiveRegionMode(val value: Int) {

    override fun toString(): String {
        return when (value) {
            0 -> "Polite"
            1 -> "Assertive"
            else -> "Unknown"
        }
    }
}
