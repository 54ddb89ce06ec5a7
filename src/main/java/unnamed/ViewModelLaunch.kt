package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs [block] in the view model's scope. [progress] is told true before and false after, also
 * when the block fails; a failure, also of a coroutine the block starts, goes to [onError], or to
 * the log when there is none. Cancellation is not a failure.
 */
fun ViewModel.launchFlowWithDefaults(
    progress: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch {
    progress?.invoke(true)
    try {
        coroutineScope { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (onError != null) onError(e) else Timber.e(e)
    } finally {
        progress?.invoke(false)
    }
}

/** [launchFlowWithDefaults] under the parameter names some view models call it with (the error handler named). */
@JvmName("launchFlowWithNamedDefaults")
fun ViewModel.launchFlowWithDefaults(
    errorFun: (Throwable) -> Unit,
    showLoadingFun: ((Boolean) -> Unit)? = null,
    suspendFun: suspend CoroutineScope.() -> Unit,
): Job = launchFlowWithDefaults(showLoadingFun, errorFun, suspendFun)

/** [launchFlowWithDefaults] with an error handler that suspends and the loader named onLoading. */
@JvmName("launchFlowWithSuspendingError")
fun ViewModel.launchFlowWithDefaults(
    onError: suspend (Throwable) -> Unit,
    onLoading: (Boolean) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch {
    onLoading(true)
    try {
        coroutineScope { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    } finally {
        onLoading(false)
    }
}

/** [launchFlowWithDefaults] with the block's result type named at the call. */
@JvmName("launchFlowWithDefaultsOf")
fun <T> ViewModel.launchFlowWithDefaults(
    progress: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> T,
): Job = launchFlowWithDefaults(progress, onError) { block() }

/** Collects the flow [flowProducer] gives in the view model's scope: each value to [onEachState], a failure to [onError]. */
fun <T> ViewModel.launchFlowWithDefaults(
    flowProducer: suspend () -> Flow<T>,
    onError: (Throwable) -> Unit,
    onEachState: (T) -> Unit,
): Job = launchFlowWithDefaults(onError = onError) { flowProducer().collect { onEachState(it) } }

/**
 * [launchFlowWithDefaults] as the code-entry screen calls it: the view model first, the loading
 * state through [onLoading].
 */
fun launchWithLoading(
    viewModel: ViewModel,
    onLoading: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModel.launchFlowWithDefaults(onLoading, onError, block)

/** Collects [source] in the view model's scope; each value goes to [onEach], a failure to [onError]. */
fun <T> ViewModel.launchFlowWithContext(source: Flow<T>, onError: ((Throwable) -> Unit)? = null, onEach: suspend (T) -> Unit): Job =
    ViewModelFlowHelpers.launchFlowWithContext(this, source, onError, onEach)

/** [launchFlowWithDefaults] under the name the update-terms screen calls it: a failure without [onError] is logged. */
fun ViewModel.launchWithLog(
    progress: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchFlowWithDefaults(progress, onError, block)

/** Hands [error] to the screen, which shows it through its host (as [showErrorDialog]). */
fun BaseViewModel.triggerError(error: Throwable) = postError(error)

fun BaseViewModel4.triggerError(error: Throwable) = postError(error)

/** Sends [value] to the screen, as [send] does. */
fun <T> SingleLiveEvent<T>.sendEvent(value: T) = send(value)

/**
 * Runs [block] in the view model's scope (its suspending calls move to IO themselves) with the
 * screen's loading state on meanwhile; a failure goes to [onError]. Cancellation is not a failure.
 */
fun <T> BaseViewModel4.launchIo(onError: (Throwable) -> Unit, block: suspend (CoroutineScope) -> T): Job =
    launchFlowWithDefaults({ setLoading(it) }, onError) { block(this) }

/** Sends the one-shot signal. */
fun SingleLiveEvent<Unit>.emit() = postValue(Unit)

/** Runs [flow] in the view model's scope and hands its result to [collector]; a failure is logged. */
fun <T> ViewModel.launchFlowWithDefaults(flow: suspend () -> T, collector: suspend (T) -> Unit): Job =
    launchFlowWithDefaults { collector(flow()) }

/** Collects [source] into [collector] in the view model's scope (on [context] when given); a failure of the flow goes to [onError], else to the error dialog. */
fun <T> ViewModel.launchFlowWithContext(
    source: Flow<T>,
    context: CoroutineContext?,
    onError: ((Throwable) -> Unit)?,
    collector: FlowCollector<T>,
): Job = ViewModelFlowHelpers.launchCollect(this, source, context, onError?.let { handler -> { e: Throwable -> handler(e) } }, collector::emit, 0)

/** Runs [block] in the view model's scope; a failure goes to [onError], or is dropped when there is none. Cancellation is not a failure. */
fun ViewModel.launchSafe(onError: ((Throwable) -> Unit)? = null, block: suspend CoroutineScope.() -> Unit): Job =
    launchSafely(this, null, onError?.let { handler -> { e: Throwable -> handler(e) } }, null, block)
