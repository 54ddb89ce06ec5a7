/*
 * Suspending step that asks the owner's delegate to run its sync.
 */
package unnamed

class ScopeCollectionSuspendLambda(val owner: SyncCoordinator) {
    suspend fun invokeSuspend() {
        owner.delegate.sync()
    }
}
