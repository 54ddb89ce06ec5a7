package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Signals loading around one load attempt run in its own scope
fun fontLoadCoroutine(
    onLoadingChanged: suspend (Boolean) -> Unit,
    block: suspend CoroutineScope.() -> Any?,
    onCancellation: suspend (Throwable) -> Unit,
    onFailure: suspend (Throwable) -> Unit,
    onSuccess: suspend (Any?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    onLoadingChanged(true)
    coroutineScope(loadAttemptCoroutine(block, onCancellation, onFailure, onSuccess))
    onLoadingChanged(false)
}
