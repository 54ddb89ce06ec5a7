/*
 * Resumption state for SuspendUtilsKt.runWithSuppressed: each resume stores the whole Result, sets
 * the sign bit of label and re-enters that function with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExceptionContinuation<T>(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var error: Throwable? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        return SuspendUtilsKt.runWithSuppressed(
            null,
            null,
            null,
            this
        )
    }
}
