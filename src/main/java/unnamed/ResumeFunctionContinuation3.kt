/*
 * Continuation for the suspending loadRemoteData call. When resumed it records the result, sets
 * the top bit of label and re-enters owner.loadRemoteData with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the suspending [RemoteFetchUseCase.loadRemoteData]. */
class RemoteFetchContinuation(
    val owner: RemoteFetchUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks this call as a resumption rather than a fresh call.
        label = label or Integer.MIN_VALUE
        return owner.loadRemoteData(this)
    }
}
