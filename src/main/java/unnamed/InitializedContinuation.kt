/*
 * Holds the suspended state of AccountRepositoryImpl.loadUserStatus, including the initialized
 * flag; on resume it stores the outcome, sets label's top bit and calls loadUserStatus again with
 * false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// State machine for loadUserStatus(Boolean, Continuation)
class InitializedContinuation(
    val owner: AccountRepositoryImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var initialized = false
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.loadUserStatus(false, this)
    }
}
