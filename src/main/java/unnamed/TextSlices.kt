/*
 * Slicing extensions for strings reject negative counts with IllegalArgumentException and clamp
 * counts beyond the length. last() throws NoSuchElementException on an empty sequence.
 */
package unnamed

public fun String.takeLast(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    // For "abcde" with n = 9, the count clamps to 5 and substring(0) returns the whole string.
    return substring(length - n.coerceAtMost(length))
}

public fun String.drop(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    return substring(n.coerceAtMost(length))
}

public fun String.dropLast(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    // For "abc" with n = 5, the length goes to -2, is raised to 0 and gives "".
    return take((length - n).coerceAtLeast(0))
}

public fun CharSequence.last(): Char {
    if (isEmpty()) throw NoSuchElementException("Char sequence is empty.")
    return this[lastIndex]
}

public fun String.take(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    return substring(0, n.coerceAtMost(length))
}
