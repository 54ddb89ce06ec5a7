/*
 * Pairs an optional ciphertext with its initialization vector. Equality, hashing and printing use
 * the array contents rather than the array references that data-class defaults would compare.
 */
package unnamed

data class CiphertextWrapper(
    val ciphertext: ByteArray?,
    val initializationVector: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CiphertextWrapper
        // contentEquals accepts nullable arrays, so two wrappers whose ciphertexts are both null
        // still compare equal when their IVs match.
        return ciphertext.contentEquals(other.ciphertext) &&
            initializationVector.contentEquals(other.initializationVector)
    }

    /**
     * A null ciphertext hashes as 0, which leaves only the IV's content hash in the result.
     */
    override fun hashCode(): Int =
        31 * ciphertext.contentHashCode() + initializationVector.contentHashCode()

    override fun toString(): String =
        "CiphertextWrapper(ciphertext=" + ciphertext.contentToString() +
            ", initializationVector=" + initializationVector.contentToString() + ")"
}
