package unnamed

/**
 * Represents an authentication key paired with an associated token.
 *
 * @property key       The authentication key.
 * @property token     The associated token.
 * @property keyValuePair A computed string representation of the key-value pair,
 *                        formatted as `"$key=$token"`. This is derived internally
 *                        from [key] and [token] during object construction.
 */
data class AuthKeyWithToken(
    val key: String,
    val token: String,
) {
    /**
     * Built once at construction and stored as a property, so it stays consistent with key and
     * token; it is not part of equals or hashCode.
     */
    val keyValuePair = "$key=$token"
}
