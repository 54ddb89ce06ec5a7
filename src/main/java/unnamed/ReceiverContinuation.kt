/*
 * Holds the suspended state of AuthRepository.performRequest; on resume it stores the outcome,
 * sets label's top bit and passes the owner and itself back into that static method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// State machine for AuthRepository.performRequest(AuthRepository, Continuation)
class ReceiverContinuation(
    val owner: AuthRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return AuthRepository.performRequest(owner, this)
    }
}
