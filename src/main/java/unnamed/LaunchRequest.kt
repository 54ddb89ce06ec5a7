package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Sends [request] in the view model's scope with [progress] told true before and false after;
 * its answer goes to [onSuccess], a failure to the screen's errors.
 */
fun <T> BaseViewModel.launchRequest(
    progress: ((Boolean) -> Unit)? = null,
    request: suspend () -> T,
    onSuccess: (T) -> Unit = {},
): Job = launchFlowWithDefaults(progress, ::postError) { onSuccess(request()) }

/**
 * Runs a request in the view model's scope: [onProgress] (left out: the screen's global progress)
 * is told true before and false after, a failure goes to [onError] (left out: the error dialog).
 */
fun ViewModel.launchRequest(
    onProgress: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = ViewModelFlowHelpers.launchFlowWithDefaults(this, onProgress, onError, null) { it.block() }
