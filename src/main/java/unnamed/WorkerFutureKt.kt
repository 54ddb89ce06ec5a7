/*
 * Suspends until a ListenableFuture completes and returns its value. A future that is already done
 * is read directly, and an ExecutionException is unwrapped to its cause. Otherwise a listener on
 * the direct executor resumes the coroutine, and cancelling the coroutine runs a callback built
 * from the worker and the future.
 */
package unnamed

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.work.Logger

private val TAG = Logger.tagWithPrefix("WorkerWrapper")

suspend fun <T> ListenableFuture<T>.awaitFuture(
  worker: ListenableWorker,
): T {
  val future = this
  // get() on a completed future returns without waiting, so no suspension is needed.
  if (future.isDone) {
    try {
      // Keeps retrying get() on interruption and restores the interrupt flag afterwards
      var interrupted = false
      while (true) {
        try {
          val value = future.get()
          if (interrupted) {
            Thread.currentThread().interrupt()
          }
          return value
        } catch (e: InterruptedException) {
          interrupted = true
        } catch (e: Throwable) {
          if (interrupted) {
            Thread.currentThread().interrupt()
          }
          throw e
        }
      }
    } catch (e: ExecutionException) {
      // The inner catch restores the interrupt flag and rethrows ExecutionException, which lands
      // here. Callers then see the future's own failure and not the wrapper.
      throw e.cause!!
    }
  }
  // Guava runs a listener even when it is added after completion, so a future finishing after the
  // isDone check still resumes the coroutine.
  return suspendCancellableCoroutine { continuation ->
    future.addListener(FutureListener(future, continuation), DirectExecutor.INSTANCE)
    continuation.invokeOnCancellation(
      WorkerCancellationCallback(
        worker,
        future,
      ),
    )
  }
}
