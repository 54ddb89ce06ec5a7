package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

object CoroutineHelpers {
    /**
     * Waits until no change in the current event is still pressed, consuming events at the given
     * pass.
     */
    suspend fun processPending(scope: ScopeHolder, pass: PointerEventPass) {
        var result: List<TapInfo> = scope.currentEvent().changes
        while (result.any { it.pressed }) {
            result = scope.awaitEvent(pass).changes
        }
    }

    /**
     * Runs [action] again and again while the calling coroutine is active. A cancellation
     * thrown inside is swallowed unless the calling coroutine itself is no longer active.
     */
    suspend fun collectWhileActive(
        source: FlowSource,
        action: suspend (ScopeHolder) -> Unit,
    ) {
        val context = coroutineContext
        source.withScope { scope ->
            while (JobJoiner.isActive(context)) {
                try {
                    action(scope)
                    processPending(scope, PointerEventPass.Final)
                } catch (e: CancellationException) {
                    // A cancellation raised by the action alone is treated as an aborted gesture:
                    // drain presses and loop again.
                    if (!JobJoiner.isActive(context)) throw e
                    processPending(scope, PointerEventPass.Final)
                }
            }
        }
    }
}
