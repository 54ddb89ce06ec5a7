package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * SuspendedSourceCollector runs SuspendedSourceCollectorInner on the io dispatcher.
 */
class SuspendedSourceCollector(
    private val source: RepositoryHolder,
    private val target: SyncRequest
) {
    /**
     * The scope argument is unused; the inner collector receives the io-dispatcher scope from
     * withContext instead.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Switch to the io dispatcher and run the inner block there
        withContext(DispatcherSet.io) {
            SuspendedSourceCollectorInner(source, target).invoke(this)
        }
    }
}
