package unnamed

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
