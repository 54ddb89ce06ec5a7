package unnamed

import java.io.Serializable

class TokenExchanger(
    val sessionStore: SessionStore,
    val tokenSource: AccountRepository
) {
    /**
     * The token is fetched fresh on every call and passed straight through, so each exchange runs
     * with whatever the repository holds at that moment.
     */
    suspend fun exchange(kind: String): Serializable {
        val token = tokenSource.fetchToken()
        val result = sessionStore.exchangeToken(kind, token)
        return result
    }
}
