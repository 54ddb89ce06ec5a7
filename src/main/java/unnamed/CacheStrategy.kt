/*
 * Acts as an abstract coroutine dispatcher. It sits in a coroutine context under the
 * ContinuationInterceptor key, wraps each continuation in an InterceptedContinuation tied to this
 * strategy, and unwraps it again when the continuation is released. Subclasses supply dispatch.
 * get and minusKey answer both the plain ContinuationInterceptor key and polymorphic keys such as
 * CacheStrategy.Key. limitedParallelism and dispatchYield delegate to LimitedStrategy and
 * DispatchHelper.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(ExperimentalStdlibApi::class)
abstract class CacheStrategy : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * Pairs a base key with a cast function, so a context lookup through this key yields only
     * elements that cast to CacheStrategy.
     */
    class DispatcherKey (
        key: CoroutineContext.Key<ContinuationInterceptor>,
        function: (CoroutineContext.Element) -> CacheStrategy?,
    ) : AbstractCoroutineContextKey<ContinuationInterceptor, CacheStrategy>(key, function,)

    abstract fun dispatch(context: CoroutineContext, runnable: Runnable)

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        return InterceptedContinuation(this, continuation,)
    }

    /**
     * A polymorphic key must pass both identity checks against this element's key and then accept
     * this element through its function; the plain ContinuationInterceptor key always returns
     * this; any other key returns null.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractCoroutineContextKey<*, *>) {
            val key1 = key
            if (this.key !== key1 && key1.b !== this.key) {
                return null
            }
            val element = key1.a.invoke(this) as CoroutineContext.Element?
            if (element != null) {
                @Suppress("UNCHECKED_CAST")
                return element as E
            }
        } else if (ContinuationInterceptor === key) {
            @Suppress("UNCHECKED_CAST")
            return this as E
        }
        return null
    }

    /**
     * Only continuations made by interceptContinuation may be passed here, because any other type
     * makes the cast throw.
     */
    override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        val intercepted = continuation as InterceptedContinuation<*>
        intercepted.prepareRelease()
        val reusable = intercepted.findReusable()
        reusable?.detach()
    }

    /**
     * Mirrors get: a key that resolves to this element leaves an empty context, and any other key
     * returns this unchanged.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        var context: CoroutineContext = this
        if (key is AbstractCoroutineContextKey<*, *>) {
            if (this.key !== key && key.b !== this.key) {
                return this
            }
            if ((key.a.invoke(this) as CoroutineContext.Element?) != null) {
                return EmptyCoroutineContext
            }
        } else if (ContinuationInterceptor === key) {
            context = EmptyCoroutineContext
        }
        return context
    }

    open fun dispatchYield(context: CoroutineContext, runnable: Runnable) {
        DispatchHelper.forward(this, context, runnable)
    }

    /**
     * Every strategy asks to be dispatched except a NoDispatchStrategy instance.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return !(this is NoDispatchStrategy)
    }

    /**
     * The count is validated by ParallelismChecks before this strategy is wrapped, so invalid
     * values never reach LimitedStrategy.
     */
    open fun limitedParallelism(parallelism: Int): CacheStrategy {
        ParallelismChecks.check(parallelism)
        return LimitedStrategy(this, parallelism)
    }

    override fun toString(): String {
        // Produces the simple class name, an @ sign and the hex address that DebugStrings returns
        // for this object.
        return "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}"
    }

    companion object {

        /**
         * Lookups with this key find any CacheStrategy stored under ContinuationInterceptor, and
         * return null for other interceptors.
         */
        @JvmField
        val Key = DispatcherKey(ContinuationInterceptor) { it as? CacheStrategy }
    }
}
