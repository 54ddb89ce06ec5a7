/*
 * Pairs a throwable with a coroutine context and answers get, fold and minusKey from the wrapped
 * context alone; plus returns the wrapped context combined with the argument, not another wrapper.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class ExceptionCoroutineContext(val exception: Throwable, val context: CoroutineContext) : CoroutineContext {


    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = context.minusKey(key)

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return context.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = context[key]

    override fun plus(context: CoroutineContext): CoroutineContext = this.context + context

}
