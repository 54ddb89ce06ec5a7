package unnamed

/**
 * Compound key that joins a group key with its object key.
 */
data class JoinKey(val leftIndex: Int, val rightHash: Any?) {

    // Enum keys hash by their ordinal
    override fun hashCode(): Int {
        // Enums contribute their ordinal, which keeps the hash stable across runs, unlike
        // Enum.hashCode.
        return leftIndex.hashCode() * 31 +
            (if (rightHash is Enum<*>) rightHash.ordinal else rightHash?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "JoinedKey(left=$leftIndex, right=$rightHash)"
    }
}
