package unnamed

/**
 * Runs a block on the raw connection of a [DeferredStarterOwner]. When [sequential] is set the
 * block runs inside a transaction, and write transactions keep the change tracker in step.
 */
class DeferredStarter(
    private val database: LocalDatabase,
    private val block: (DatabaseConnection) -> Any?,
    private val sequential: Boolean,
    private val deferred: Boolean
) : suspend (DeferredStarterOwner) -> Any? {
    override suspend fun invoke(owner: DeferredStarterOwner): Any? {
        // Without sequential, the block gets the owner's connection directly, with no transaction
        // and no change tracker work.
        if (!sequential) {
            return block((owner as ConnectionProvider).connection())
        }
        val transactionType = if (deferred) {
            DeferredStarterOwner.Type.DEFERRED
        } else {
            DeferredStarterOwner.Type.IMMEDIATE
        }
        // Only an immediate transaction that opens the outermost transaction syncs the tracker
        // first; nested calls skip it.
        if (!deferred && !owner.inTransaction()) {
            database.changeTracker().backend.sync()
        }
        val result = owner.start(transactionType, ResultMapper4(block))
        if (deferred) {
            return result
        }
        // Deferred transactions have already returned, so only outermost immediate ones refresh
        // the tracker here.
        if (!owner.inTransaction()) {
            val tracker = database.changeTracker()
            tracker.backend.refresh(tracker.onRefreshStarted, tracker.onRefreshFinished)
        }
        return result
    }
}
