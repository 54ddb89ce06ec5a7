package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Runs the block once; errors are logged and routed by kind, a success value is handed on
fun loadAttemptCoroutine(
    block: suspend CoroutineScope.() -> Any?,
    onCancellation: suspend (Throwable) -> Unit,
    onFailure: suspend (Throwable) -> Unit,
    onSuccess: suspend (Any?) -> Unit
): suspend CoroutineScope.() -> Result<Any?> = {
    val result = runCatching { block() }
    val error = result.exceptionOrNull()
    if (error != null) {
        Timber.e(error)
        // Cancellation is routed apart from other errors so callers can tell a stopped load from a
        // failed one.
        if (error is CancellationException) {
            onCancellation(error)
        } else {
            onFailure(error)
        }
    }
    if (result.isSuccess) {
        // Runs only when no error was caught; a null value still counts as success.
        onSuccess(result.getOrNull())
    }
    result
}
