/*
 * Fetches the casino lobby layout by giving createFlow a remote loader and a local loader over the
 * same repository, then returning the first value of that flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CasinoLayoutFetchLambda(private val repository: NavigationRepositoryImpl, private val fromRemote: Boolean) {
    suspend operator fun invoke(lambda: CoroutineScope): Any? {
        // fromRemote set picks the REMOTE policy; otherwise CACHE_IF_POSSIBLE_OR_REMOTE is passed,
        // so the local loader can be used.
        val policy = if (fromRemote) {
            FetchPolicy.REMOTE
        } else {
            FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE
        }
        return FlowUtils.firstValue(
            createFlow(
                remote = CasinoLayoutRemoteFetchLambda(repository),
                local = CasinoLayoutLocalFetchLambda(repository),
                fetchPolicy = policy
            )
        )
    }
}
