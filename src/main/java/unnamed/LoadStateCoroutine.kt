/*
 * Suspend function object that loads the stored request through the loader's scope when invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadStateCoroutine(
    private val source: ParallelItemLoader,
    private val request: Weighted
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        return source.scope.loadFont(request)
    }
}
