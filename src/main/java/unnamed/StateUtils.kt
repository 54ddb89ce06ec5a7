/*
 * Turns a StateFlow into Compose State that collects only while a lifecycle is at least a given
 * state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
internal fun <T> StateFlow<T>.collectAsState(): State<T> {
    // Starts from the flow's current value and collects while the composition's lifecycle is at
    // least STARTED.
    return collectAsStateImpl(this, value, LocalLifecycleOwner.current.lifecycle, Lifecycle.State.STARTED, EmptyCoroutineContext)
}

@Composable
internal fun <T> collectAsStateImpl(
    flow: StateFlow<T>,
    initialValue: T,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext
): State<T> {
    // initialValue counts only on first composition; later values arrive by collection.
    val state = remember { mutableStateOf(initialValue) }

    LaunchedEffect(flow, lifecycle, minActiveState, context) {
        // Collection stops when the lifecycle drops below minActiveState and restarts on return,
        // picking up the StateFlow's current value.
        lifecycle.repeatOnLifecycle(minActiveState) {
            if (context == EmptyCoroutineContext) {
                flow.collect { state.value = it }
            } else withContext(context) {
                flow.collect { state.value = it }
            }
        }
    }

    return state
}
