package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Base type for the block-based flow variants.
 */
sealed class FlowBuilder<T> {
    /**
     * Holds a transform block together with its scope, target flow and coroutine context.
     */
    class BlockFlow<T>(
        val block: suspend (T) -> T,
        val scope: ScopeHolder,
        val flow: FlowChannel<T>,
        val context: CoroutineContext,
    ) : FlowBuilder<T>()
}
