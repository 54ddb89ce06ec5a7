package unnamed

class TokenExchanger(
    val sessionStore: SessionStore,
    val tokenSource: AccountRepository
) {
    /** The postcode search: the addresses the operator knows for the postcode [kind], in the player's country. */
    suspend fun exchange(kind: String): List<PostalAddress> {
        val result = tokenSource.lookupPostalAddress(kind, tokenSource.country())
        return listOf(result)
    }
}
