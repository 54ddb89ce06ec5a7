/*
 * Data class wrapper around a list, compared by the list's contents.
 */
package unnamed

data class ImmutableList<T>(val list: List<T>)
