/*
 * Coroutine context element that puts value into threadLocal and later restores the earlier value.
 * As a single element, it serves as its own context for fold, get and minusKey.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ThreadLocalElement<T>(
    val value: T,
    val threadLocal: ThreadLocal<T>
) : State<T>  {
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
       return if (this.key == key) (this as E) else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // return EmptyCoroutineContext if key is the same, otherwise return `this`
        return if (this.key == key) EmptyCoroutineContext else this
    }

    /**
     * Returns the value the thread held before, which must be handed to restoreThreadContext to
     * undo this change.
     */
    override fun updateThreadContext(): T {
       val unit = threadLocal.get()
        threadLocal.set(value)
        return unit
    }

    override fun restoreThreadContext(oldState: T) {
        threadLocal.set(oldState)
    }

    override fun toString(): String {
        return "ThreadLocal(value=$value, threadLocal = $threadLocal)"
    }

}
