package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * SuspendedSourceCollectorInner passes a SyncRequest to the repository of a RepositoryHolder
 * and returns the repository's result.
 */
class SuspendedSourceCollectorInner(
    private val source: RepositoryHolder,
    private val target: SyncRequest
) {
    /**
     * Always passes true as the second argument; the caller's scope is ignored and the
     * repository's result is returned unchanged.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        this@SuspendedSourceCollectorInner.source.repository.loadAndStore(this@SuspendedSourceCollectorInner.target, true)
}
