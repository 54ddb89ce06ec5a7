package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.WeakHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** One-off screen effects a view model emits and its screen collects. */
typealias MutableEffectFlow<T> = MutableSharedFlow<T>

/** An effect flow that buffers effects emitted while no screen collects. */
fun <T> createEffectFlow(): MutableEffectFlow<T> = MutableSharedFlow(extraBufferCapacity = 16)

/** The read-only side of an effect flow. */
class EffectFlow<T>(private val source: MutableEffectFlow<T>) : Flow<T> by source {
    val flow: SharedFlow<T> get() = source
}

/**
 * Runs [block] in [viewModel]'s scope: [onProgress] is told true before and false after it, a
 * failure goes to [onError] (or is dropped), and [onFinally] runs last either way.
 */
fun launchSafely(
    viewModel: ViewModel,
    onProgress: ((Boolean) -> Unit)?,
    onError: (suspend (Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModel.viewModelScope.launch {
    onProgress?.invoke(true)
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onProgress?.invoke(false)
        onFinally?.invoke()
    }
}

/** Collects [flow] in [viewModel]'s scope, as [launchSafely] runs a block. */
fun <T> collectFlow(
    viewModel: ViewModel,
    flow: Flow<T>,
    onError: (suspend (Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    onEach: suspend (T) -> Unit,
): Job = launchSafely(viewModel, null, onError, onFinally) { flow.collect { onEach(it) } }

/** Collects [flow] in a coroutine of its own in this scope, with progress shown around each value's handling. */
fun <T> CoroutineScope.collectSafely(
    flow: Flow<T>,
    onProgress: ((Boolean) -> Unit)?,
    onError: (suspend (Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    onEach: suspend (T) -> Unit,
): Job = launch {
    try {
        flow.collect {
            onProgress?.invoke(true)
            try {
                onEach(it)
            } finally {
                onProgress?.invoke(false)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}

private val doneOnce = WeakHashMap<ViewModel, MutableSet<Class<*>>>()

/** Runs [block] the first time this view model reaches this call, and never again. */
fun ViewModel.doOnce(block: () -> Unit) {
    val done = synchronized(doneOnce) { doneOnce.getOrPut(this) { mutableSetOf() }.add(block.javaClass) }
    if (done) block()
}
