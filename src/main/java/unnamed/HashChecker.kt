package unnamed

import java.security.MessageDigest

/** Checks a field's value against the hash the server sent for it (SHA-256, hex, any case). */
object HashChecker {
    fun matches(value: String, hash: String): Boolean =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
            .joinToString("") { "%02x".format(it) }
            .equals(hash, ignoreCase = true)
}
