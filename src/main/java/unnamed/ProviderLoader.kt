/*
 * Loads provinces as Cards by building a flow from a remote fetch and a cache read under a fetch
 * policy, then awaiting its result.
 */
package unnamed

internal class ProviderLoader(
    private val remote: Boolean,
    private val repository: ProvinceRepository,
) {
    suspend operator fun invoke(): Any? {
        // remote true forces REMOTE; false allows CACHE_IF_POSSIBLE_OR_REMOTE.
        val fetchPolicy =
            if (remote) {
                FetchPolicy.REMOTE
            } else {
                FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE
            }

        return Flows.awaitResult(
            FlowFactoryKt.createFlow<List<Card>>(
                unnamed.ProvidersFetchLambda(repository)::invoke,
                unnamed.CachedProvidersLambda(repository)::invoke,
                fetchPolicy,
            ),
        )
    }
}
