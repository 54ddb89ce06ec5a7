/*
 * Suspends until a Play services Task finishes, then returns its result, or throws its exception
 * or a CancellationException. A task that is already complete is handled without suspending.
 */
package unnamed

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> awaitTask(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
    if (task.isComplete()) {
        val exception: Exception? = task.getException()
        // The exception is checked before cancellation, so a stored failure takes precedence.
        if (exception != null) throw exception
        if (task.isCanceled()) throw CancellationException("Task " + task + " was cancelled normally.")
        return task.getResult()
    } else {
        return suspendCancellableCoroutine({ continuation ->
            task.addOnCompleteListener(TaskExecutor, TaskListener(continuation))
            if (cancellationTokenSource != null) {
                // Cancelling the coroutine reaches the token source through CancelHandler2. This
                // happens only when a source was given.
                continuation.invokeOnCancellation(CancelHandler2(cancellationTokenSource))
            }
        })
    }
}
