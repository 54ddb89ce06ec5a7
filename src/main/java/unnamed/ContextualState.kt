package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A context element that also carries the coroutine context it belongs to.
 */
interface ContextualState<S> : CoroutineContext.Element {
    val context: CoroutineContext

    /**
     * Returns another ContextualState holding this state's values.
     */
    fun copyState(): ContextualState<S>
}
