/*
 * Holds the suspended state of AccountRepositoryImpl.refreshUserStatus. Each invokeSuspend stores
 * the resumed result, sets the sign bit of label, then re-enters refreshUserStatus with this
 * object, and status keeps a UserStatus between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation wrapper for AccountRepositoryImpl.refreshUserStatus coroutine state machine.
 */
class StateMachineContinuation2(
    val repository: AccountRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var status: UserStatus? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.repository.refreshUserStatus(this)
    }
}
