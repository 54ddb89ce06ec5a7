/*
 * Joins list elements into a string through a StringBuilder, and offers a helper that always
 * throws UnsupportedOperationException.
 */
package unnamed

inline fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    noinline transform: ((T) -> CharSequence)? = null
): String = joinTo(StringBuilder(), separator, transform = transform).toString()

internal fun unsupported(message: String): Nothing {
    throw UnsupportedOperationException(message)
}
