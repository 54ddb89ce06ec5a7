/*
 * Wraps one key string; as a data class, equality compares that string.
 */
package unnamed

data class OpaqueKey(
    val key: String
)
