package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The view models' coroutine helpers. A block runs in the view model's scope with the loading
 * callback told true before and false after it; a failure goes to the error callback. Left out,
 * loading shows the screen's global progress and errors its error dialog.
 */
object ViewModelFlowHelpers {
    @JvmStatic
    @JvmOverloads
    fun launchFlowWithDefaults(
        viewModel: ViewModel,
        onLoading: ((Boolean) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        context: CoroutineContext? = null,
        block: suspend (CoroutineScope) -> Unit,
    ): Job {
        val loading = onLoading ?: viewModel::showGlobalProgress
        val error = onError ?: viewModel::reportError
        return viewModel.viewModelScope.launch(context ?: EmptyCoroutineContext) {
            loading(true)
            try {
                coroutineScope { block(this) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error(e)
            } finally {
                loading(false)
            }
        }
    }

    /** Runs [block] with [onStart] before it and [onEnd] after it, a failure or not; a failure goes to the error dialog. */
    @JvmStatic
    fun launch(
        viewModel: ViewModel,
        onStart: () -> Unit,
        onEnd: () -> Unit,
        context: CoroutineContext?,
        block: suspend (CoroutineScope) -> Unit,
    ): Job = launchFlowWithDefaults(viewModel, { if (it) onStart() else onEnd() }, null, context, block)

    /** Collects [source] in the view model's scope; a failure of the flow or of [onEach] goes to [onError]. */
    @JvmStatic
    @JvmOverloads
    fun <T> launchFlowWithContext(
        viewModel: ViewModel,
        source: Flow<T>,
        onError: ((Throwable) -> Unit)? = null,
        onEach: suspend (T) -> Unit,
    ): Job = viewModel.viewModelScope.launch {
        source.onEach { onEach(it) }.catch { e -> (onError ?: viewModel::reportError)(e) }.collect()
    }

    /**
     * Collects [source] in the view model's scope (in [context] when given): each value goes to
     * [onEach], a failure of the flow to [onError] (left out: the error dialog). [mask] is the
     * Java callers' mark of the arguments they leave out, which come as null.
     */
    @JvmStatic
    fun <T> launchCollect(
        viewModel: ViewModel,
        source: Flow<T>,
        context: CoroutineContext?,
        onError: (suspend (Throwable) -> Unit)?,
        onEach: suspend (T) -> Unit,
        mask: Int,
    ): Job = viewModel.viewModelScope.launch(context ?: EmptyCoroutineContext) {
        source.catch { e -> if (onError != null) onError(e) else viewModel.reportError(e) }.collect { onEach(it) }
    }

    /** Runs [block] as [launchFlowWithDefaults] does; [onSuccess] follows when it ends without a failure. */
    @JvmStatic
    fun launchRequest(
        viewModel: ViewModel,
        onLoading: ((Boolean) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: suspend () -> Unit = {},
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launchFlowWithDefaults(viewModel, onLoading, onError, null) { it.block(); onSuccess() }
}

/** The screen's global progress of a view model of either base. */
private fun ViewModel.showGlobalProgress(visible: Boolean) {
    when (this) {
        is BaseViewModel -> setGlobalProgressVisibility(visible)
        is BaseViewModel4 -> setGlobalProgressVisibility(visible)
    }
}

/** The screen's error dialog of a view model of either base. */
private fun ViewModel.reportError(error: Throwable) {
    when (this) {
        is BaseViewModel -> showErrorDialog(error)
        is BaseViewModel4 -> showErrorDialog(error)
    }
}

fun ViewModel.launchFlow(
    onLoading: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend (CoroutineScope) -> Unit,
): Job = ViewModelFlowHelpers.launchFlowWithDefaults(this, onLoading, onError, null, block)

/** [launchFlow] whose block answers a value, which goes to [onSuccess] when the block does not fail. */
fun <T> ViewModel.launchFlow(
    onLoading: ((Boolean) -> Unit)?,
    onError: ((Throwable) -> Unit)?,
    onSuccess: (T) -> Unit,
    block: suspend (CoroutineScope) -> T,
): Job = launchFlow(onLoading, onError) { onSuccess(block(it)) }

fun <T> ViewModel.launchFlow(flow: Flow<T>, onError: ((Throwable) -> Unit)? = null, onEach: suspend (T) -> Unit): Job =
    ViewModelFlowHelpers.launchFlowWithContext(this, flow, onError, onEach)

fun <T> ViewModel.selectFlow(flow: Flow<T>, errorHandler: ((Throwable) -> Unit)? = null, onNext: suspend (T) -> Unit): Job =
    ViewModelFlowHelpers.launchFlowWithContext(this, flow, errorHandler, onNext)

/** Runs [block] in the view model's scope on [context]; a failure goes to the error dialog. */
fun ViewModel.launchJob(context: CoroutineContext, block: suspend (CoroutineScope) -> Unit): Job =
    viewModelScope.launch(context) {
        try {
            block(this)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            reportError(e)
        }
    }
