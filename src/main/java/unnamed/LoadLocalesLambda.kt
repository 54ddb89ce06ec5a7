/*
 * Loads the remote locale list. forceRemote picks the fetch policy: always remote, or cached first
 * with remote as the fallback. createFlow gets a remote loader, a cache loader and that policy,
 * and invoke returns the first value awaitFirst yields. A remote fetch maps the constants response
 * and returns its locales at once. It saves the full constants and the locale list in a coroutine
 * on the caller's scope, so the result does not wait for the writes.
 */
package unnamed

import com.pelvevan.domain.models.content.ConstantsData
import com.pelvevan.domain.models.content.RemoteLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class LoadLocalesLambda(
    private val repository: NavigationRepositoryImpl,
    private val forceRemote: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope): List<RemoteLocale> {
        val policy = if (forceRemote) {
            FetchPolicy.REMOTE
        } else {
            FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE
        }
        return createFlow(remote = {
            fetchRemoteLocales(scope)
        }, local = {
            readCachedLocales()
        }, policy).awaitFirst()
    }

    private suspend fun fetchRemoteLocales(scope: CoroutineScope): List<RemoteLocale> {
        Timber.i("getRemoteLocales from remote")
        val response = repository.apiService.getConstants()
        val constantsData = ConstantsMapper.map(response)
        val remoteLocales = constantsData.remoteLocales

        // Because the save runs on the given scope, it may still be running after invoke returns,
        // and cancelling that scope can cut it short.
        scope.launch {
            storeLocales(constantsData, remoteLocales)
        }
        return remoteLocales
    }

    private suspend fun storeLocales(
        constantsData: ConstantsData,
        remoteLocales: List<RemoteLocale>
    ) {
        // The constants are saved before the locale list. If the first save throws, the locale
        // list is not written.
        repository.remoteSource.save(constantsData)
        repository.dataSource.save(remoteLocales)
    }

    private suspend fun readCachedLocales(): List<RemoteLocale> {
        return repository.dataSource.read()
    }
}
