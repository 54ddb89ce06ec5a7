/*
 * Fetches constants from the API, maps them to constants data, stores them in remoteSource and
 * returns their casino lobby layout.
 */
package unnamed

import timber.log.Timber

class CasinoLayoutRemoteFetchLambda(private val repository: NavigationRepositoryImpl) {
    suspend operator fun invoke(): Any? {
        Timber.i("getRemoteLocales from remote")
        val remoteConstants = ConstantsMapper.toConstantsData(repository.apiService.fetchConstants())
        // Saving before returning lets the local loader read these same constants later.
        repository.remoteSource.save(remoteConstants)
        return remoteConstants.casinoLobbyLayout
    }
}
