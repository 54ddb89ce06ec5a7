/*
 * Reads content URLs from the stored source, yielding null when nothing has been saved.
 */
package unnamed

class CachedContentUrlsFetcher(private val repository: NavigationRepositoryImpl) {
	suspend fun fetch(): Any?  {
		return repository.remoteSource.load()?.contentUrls
	}
}
