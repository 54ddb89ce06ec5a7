package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A State that also carries the coroutine context it belongs to.
 */
interface ContextualState<S> : State<S> {
    val context: CoroutineContext

    /**
     * Returns another ContextualState holding this state's values.
     */
    fun copyState(): ContextualState<S>
}
