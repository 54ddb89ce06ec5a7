package unnamed

class TokenExchanger(
    val sessionStore: SessionStore,
    val accountRepository: AccountRepository
) {
    /** The postcode search: the addresses the operator knows for the postcode [postalCode], in the player's country. */
    suspend fun lookupPostalAddresses(postalCode: String): List<PostalAddress> {
        val result = accountRepository.lookupPostalAddress(postalCode, accountRepository.country())
        return listOf(result)
    }
}
