/*
 * Global-level snapshot that creates child snapshots through GlobalRegistry, sends apply
 * notifications through it and refuses to be applied directly. Both child-taking methods give
 * GlobalRegistry.register a callback. The callback receives the invalid set, takes a fresh id from
 * GlobalRegistry.nextSnapshotId under GlobalRegistry.lock and builds the child: a SnapshotBase for
 * a nested mutable child, a ReadOnlySnapshotState for a read-only one. Dispose only notifies
 * changes, and it does so while holding that same lock.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotApplyResult

class GlobalSnapshot(
    id: Long,
    invalid: SnapshotInvalid,
    readObserver: ((Any?) -> Unit)?,
    writeObserver: ((Any?) -> Unit)?
) : SnapshotBase(id, invalid, readObserver, writeObserver) {

    override fun takeNestedMutableSnapshot(
        readObserver: ((Any?) -> Unit)?,
        writeObserver: ((Any?) -> Unit)?
    ): SnapshotBase {
        return GlobalRegistry.register(SynchronizedStateUpdate { invalid ->
            val newSnapshotId = synchronized(GlobalRegistry.lock) { GlobalRegistry.nextSnapshotId++ }
            SnapshotBase(newSnapshotId, invalid, readObserver, writeObserver)
        })
    }

    override fun dispose() = synchronized(GlobalRegistry.lock) {
        notifyChanges()
        Unit
    }

    override fun unsupportedApply() {
        unsupported()
    }

    override fun unsupportedDispose() {
        unsupported()
    }

    override fun sendApplyNotifications() {
        GlobalRegistry.sendApplyNotifications()
    }

    override fun takeReadOnlySnapshot(
        readObserver: ((Any?) -> Unit)?
    ): SnapshotHandle {
        return GlobalRegistry.register(SynchronizedStateUpdate { invalid ->
            val newSnapshotId = synchronized(GlobalRegistry.lock) { GlobalRegistry.nextSnapshotId++ }
            ReadOnlySnapshotState(newSnapshotId, invalid, readObserver)
        })
    }

    /**
     * Always throws; the message sends callers to Snapshot.advanceGlobalSnapshot instead.
     */
    override fun unsupportedAdvance(): SnapshotApplyResult =
        throw IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
}
