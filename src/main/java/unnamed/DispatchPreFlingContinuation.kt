/*
 * Resumes holder.dispatchPreFling after a suspension: it stores the result, sets the sign bit of
 * label, and calls back in with 0L and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DispatchPreFlingContinuation(val holder: NestedScrollCoroutineHolder, continuation1: ContinuationImpl) : ContinuationImpl(continuation1) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps the lower bits, so label 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return this.holder.dispatchPreFling(0L, this)
    }
}
