package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Scope with an empty context, so it has no job or dispatcher.
 */
object EmptyCoroutineScope : a82 {

    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
