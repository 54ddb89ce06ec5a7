package unnamed

import java.util.concurrent.ScheduledFuture

/**
 * Wraps a JDK [ScheduledFuture] as a [Disposable].
 */
class DisposableFutureHandle(val future: ScheduledFuture<*>) : Disposable {
    override fun dispose() {
        // Passing false lets a task that is already running finish; only pending runs are
        // cancelled.
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
