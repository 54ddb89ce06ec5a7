/*
 * Continuation for the suspending resume call. On resumption it stores the result, sets the top
 * bit of label and re-enters owner.resume with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the suspending [TransactionRepositoryImpl.resume]. */
class ResumeFunctionContinuation(
    val owner: TransactionRepositoryImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks this call as a resumption rather than a fresh call.
        label = label or Integer.MIN_VALUE
        return owner.resume(this)
    }
}
