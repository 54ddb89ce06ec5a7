/*
 * Continuation for FlowUtils.firstValue: resuming saves the result, sets label's sign bit and
 * re-enters firstValue with two null arguments and itself, while resultHolder holds an ObjectRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FirstValueContinuation<T>(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var resultHolder: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return FlowUtils.firstValue(null, null, this)
    }
}
