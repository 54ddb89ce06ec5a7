package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passes dispatcher straight to FlowBase, with the element type fixed to String.
 */
abstract class SyncService(dispatcher: CoroutineDispatcher): FlowBase<String>(
    dispatcher
)
