/*
 * Awaits one content-URL result, either loaded from the network or read from the cache.
 */
package unnamed

class FetchContentUrlsCoroutine(private val repository: NavigationRepositoryImpl, private val remote: Boolean) {
	suspend fun fetch(): Any?  {
		// The remote flag selects the policy that createFlow uses.
		val policy = if(remote) FetchPolicy.REMOTE else FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE
		return FlowUtils.awaitValue(
			createFlow({
				RemoteContentUrlsFetcher(repository)
					.fetch()
			},  {
				CachedContentUrlsFetcher(repository)
					.fetch()
			}, policy)
		)
	}
}
