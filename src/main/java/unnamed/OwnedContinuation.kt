/*
 * Continuation state for a suspended DataStore operation. Its fields keep the store, the state and
 * the label across suspension. On resumption it records the result, flags the label and re-enters
 * DataStore.continueOperation with outer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnedContinuation(
    val outer: DataStore<Any?>,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var savedStore: DataStore<*>? = null
    var savedState: StoreState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return DataStore.continueOperation(outer, this)
    }
}
