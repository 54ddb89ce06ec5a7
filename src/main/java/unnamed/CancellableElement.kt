/*
 * A coroutine context element, found through its companion Key, that can be cancelled.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CancellableElement : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<CancellableElement>
    fun cancel()
}
