/*
 * Context element exposing compute(); by default every implementation uses Key2.KEY, so a context
 * holds at most one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ComputeElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key2.KEY

    fun compute(): Any?

    class Key2 : CoroutineContext.Key<ComputeElement> {
        companion object {
            val KEY = Key2()
        }
    }
}
