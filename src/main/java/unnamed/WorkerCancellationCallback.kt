/*
 * Cancellation handler that cancels the future without interrupting it. When the cause is a
 * WorkerStoppedException, it first records the stop reason.
 */
package unnamed

import androidx.work.impl.WorkerStoppedException
import com.google.common.util.concurrent.ListenableFuture

class WorkerCancellationCallback(
    val worker: androidx.work.ListenableWorker,
    val future: ListenableFuture<Any?>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause is WorkerStoppedException) {
            val reason = cause.a
            // The reason is stored only while c still holds -256, so a value recorded earlier is
            // kept.
            worker.c.compareAndSet(-256, reason)
        }
        future.cancel(false)
    }
}
