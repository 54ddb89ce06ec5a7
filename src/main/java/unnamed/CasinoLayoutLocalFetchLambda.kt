/*
 * Returns the casino lobby layout from the stored constants, or null when load returns null.
 */
package unnamed

class CasinoLayoutLocalFetchLambda(private val repository: NavigationRepositoryImpl) {
    suspend operator fun invoke(): Any? {
        return repository.remoteSource.load()?.casinoLobbyLayout
    }
}
