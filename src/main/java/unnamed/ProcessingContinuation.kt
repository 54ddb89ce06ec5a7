/*
 * Continuation frame for MutableState.collect on owner. On resume it stores the result, marks
 * itself as resumed in label, and calls collect again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessingContinuation<T>(val owner: MutableState<T>, completion: Continuation<Any?>?)
    : ContinuationImpl(completion) {
    var stage: MutableState<T>? = null
    var state: FlowCollector<*>? = null
    var request: PendingTaskSlot? = null
    var target: Key2? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        MutableState.collect(owner, null, this)
        return COROUTINE_SUSPENDED
    }
}
