@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [ResultRunner.run]; stores the resumed result and re-enters the call.
 */
class ResultContinuation8(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this as a resumption, so the re-entered call restores state
        // from this continuation instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        // The resumed call's own return value is returned, so either its result or its
        // suspension is reported.
        return ResultRunner.run(null, null, this)
    }
}
