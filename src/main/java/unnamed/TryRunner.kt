package unnamed

import androidx.compose.material.AnchoredDragFinishedSignal
import kotlinx.coroutines.coroutineScope

// Runs the block in its own coroutine scope and stops quietly on `AnchoredDragFinishedSignal`
object TryRunner {
    @JvmStatic
    suspend fun runCatchingSignal(
        inputs: () -> Any?,
        block: suspend (Any?) -> Unit
    ) {
        try {
            // Only AnchoredDragFinishedSignal is swallowed; other exceptions still reach the
            // caller.
            coroutineScope(RunWithInputs(inputs, block, null))
        } catch (e: AnchoredDragFinishedSignal) {
            // ignore
        }
    }
}
