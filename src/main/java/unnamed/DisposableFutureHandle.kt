package unnamed

import kotlinx.coroutines.DisposableHandle

import java.util.concurrent.ScheduledFuture

/**
 * Wraps a JDK [ScheduledFuture] as a [Disposable].
 */
class DisposableFutureHandle(val future: ScheduledFuture<*>) : DisposableHandle {
    override fun dispose() {
        // Passing false lets a task that is already running finish; only pending runs are
        // cancelled.
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
