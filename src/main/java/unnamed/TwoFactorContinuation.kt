/*
 * Holds the saved resume state for AccountRepositoryImpl.getTwoFactorStatus. On resumption it
 * stores the result, marks re-entry in the sign bit of stateBits, and calls that method again with
 * itself.
 */
package unnamed

import com.pelvevan.domain.models.AppError

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TwoFactorContinuation(
    val outer: AccountRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var stateBits: Int = 0

    @Throws(AppError.TwoFactorAuthenticationNeededError::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateBits = stateBits or Int.MIN_VALUE
        return outer.getTwoFactorStatus(null, this)
    }
}
