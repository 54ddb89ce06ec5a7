/*
 * Holds actions in a list guarded by a lock; drainPending marks the queue closed, then runs each
 * queued action in order and empties the list.
 */
package unnamed

import java.util.concurrent.Executor

class PendingTaskQueue(executor: TaskExecutors.Default, unused: TaskContext) {
    private val executor: Executor = executor
    private val lock = Any()
    private val pendingActions: ArrayList<() -> Unit> = ArrayList()
    private var closed = false

    fun drainPending() = synchronized(lock) {
        closed = true
        pendingActions.forEach { it() }
        pendingActions.clear()
    }
}
