package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Runs [block] in the view model's scope; a failure goes to [onError]. */
fun BaseViewModel4.launch(onError: ((Throwable) -> Unit)? = null, block: suspend CoroutineScope.() -> Unit): Job =
    launchFlowWithDefaults(onError = onError, block = block)

/** Runs [block] in the view model's scope; a failure goes to [onError]. */
fun BaseViewModel.launch(onError: ((Throwable) -> Unit)? = null, block: suspend CoroutineScope.() -> Unit): Job =
    launchFlowWithDefaults(onError = onError, block = block)

/** Collects [flow] in the view model's scope; a failure of the flow goes to [onError]. */
fun <T> BaseViewModel4.observe(flow: Flow<T>, onError: ((Throwable) -> Unit)? = null, onEach: suspend (T) -> Unit): Job =
    launchFlow(flow, onError, onEach)
