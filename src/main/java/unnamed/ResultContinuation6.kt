/*
 * Resumption state for FlowUtils.resumeCollect: each resume keeps the result's value, sets the
 * sign bit of label and calls resumeCollect again with two null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation6<T>(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return FlowUtils.resumeCollect(
            null, null, this
        )
    }
}
