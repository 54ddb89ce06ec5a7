/*
 * Pairs an int group key with an optional object key; equality comes from the data class, while
 * hash and text are overridden.
 */
package unnamed

data class JoinKey(val groupKey: Int, val objectKey: Any?) {

    // Enum keys hash by their ordinal
    override fun hashCode(): Int {
        return groupKey.hashCode() * 31 +
            (if (objectKey is Enum<*>) objectKey.ordinal else objectKey?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "JoinedKey(left=$groupKey, right=$objectKey)"
    }
}
