/*
 * Coroutine context element keyed by Key2, so context[ContextElement] finds it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextElement : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = Key2

    companion object Key2 : CoroutineContext.Key<ContextElement>
}
