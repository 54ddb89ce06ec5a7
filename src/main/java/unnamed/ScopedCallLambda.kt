package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun <T> MutexLock.scopedCall(
    priority: LockPriority,
    action: suspend () -> T
): T = coroutineScope {
    // Ties the handle to this scope's job; coroutineScope always provides one, so the non-null
    // assertion holds.
    val scopedLock = LockHandle(priority, coroutineContext[Job]!!)
    // Registers before waiting on the mutex, so the handle is known while it queues.
    register(scopedLock)
    mutex.withLock {
        try {
            action()
        } finally {
            // release the handle only if it is still the current one
            currentHandle.compareAndSet(scopedLock, null)
        }
    }
}
