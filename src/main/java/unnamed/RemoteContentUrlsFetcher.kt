/*
 * Fetches constants from the API, stores the mapped result through remoteSource, and returns its
 * content URLs.
 */
package unnamed

import timber.log.Timber

class RemoteContentUrlsFetcher(private val repository: NavigationRepositoryImpl) {
	suspend fun fetch(): Any?  {
		Timber.d("getRemoteContentUrls from remote")
		return repository.apiService.getConstants()
			.let {
				ConstantsMapper.toDomain(it)
					.also {
						// Saving here is what the cached fetcher later reads.
						repository.remoteSource.save(it)
					}.contentUrls
			}
	}
}
