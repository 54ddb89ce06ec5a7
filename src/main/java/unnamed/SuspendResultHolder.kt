/*
 * Continuation state for FlowUtils.awaitResult, also carrying an AbortingCollector and a captured
 * reference; on resume it stores the result, sets the high bit of label and re-enters awaitResult
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendResultHolder<T>(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: AbortingCollector? = null
    var capturedRef: Ref.ObjectRef<T?>? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlowUtils.awaitResult(null, this)
    }
}
