package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passes source straight to FlowBase, with the element type fixed to String.
 */
abstract class SyncService(source: CoroutineDispatcher): FlowBase<String>(
    source
)
