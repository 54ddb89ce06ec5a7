/*
 * Lets a coroutine context be used as an AutoCloseable: close hands that context to
 * JobJoiner.cancelScope with a null second argument.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CoroutineScopeCloser(override val coroutineContext: CoroutineContext) : AutoCloseable,
    ContextHolder {

    override fun close() {
        JobJoiner.cancelScope(coroutineContext, null)
    }
}
