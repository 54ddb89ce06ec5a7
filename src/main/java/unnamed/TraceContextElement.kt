/*
 * A coroutine context element that is also its own key, so looking up TraceContextElement in a
 * context returns this single object. It carries no data, and only fold is written out; the other
 * operations use the interface defaults.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object TraceContextElement : CoroutineContext.Element, CoroutineContext.Key<TraceContextElement> {
  override val key: CoroutineContext.Key<TraceContextElement>
    get() = this

  /**
   * A lone element folds by applying operation once to itself.
   */
  override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
    return operation(initial, this)
  }

  override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
    return super.get(key)
  }

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    return super.minusKey(key)
  }

  override fun plus(context: CoroutineContext): CoroutineContext {
    return super.plus(context)
  }
}
