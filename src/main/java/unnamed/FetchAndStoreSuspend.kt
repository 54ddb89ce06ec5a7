package unnamed

/**
 * Fetches a token from the provider's API service, stores a copy in its holder and returns it.
 */
class FetchAndStoreLambda(
    val provider: TokenProvider
) : suspend () -> TokenResult {

    override suspend fun invoke(): TokenResult {
        val response: TokenResponse = provider.apiService.getToken()
        val value: String = response.value
        // The returned result and the stored result are separate instances built from the same
        // value.
        val tokenResult = TokenResult(value)

        provider.holder.store(TokenResult(value))
        return tokenResult
    }
}
