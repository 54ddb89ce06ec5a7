/*
 * Holds the suspended state of AccountRepositoryImpl.syncAction, with only result and label as
 * fields. Each resumption stores the incoming result, sets the sign bit of label and calls
 * syncAction again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation wrapper for AccountRepositoryImpl.syncAction coroutine state machine.
 */
class SuspendingContinuation(
    val repository: AccountRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.repository.syncAction(this)
    }
}
