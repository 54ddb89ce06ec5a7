package unnamed

/**
 * Passes source straight to FlowBase, with the element type fixed to String.
 */
abstract class SyncService(source: CacheStrategy): FlowBase<String>(
    source
)
