/*
 * Continuation for a suspended call to owner.applyBankData. On resume it stores the result, sets
 * the top bit of stateFlags and calls applyBankData again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.domain.models.withdrawal.WithdrawalsData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WithdrawalsContinuation(
    private val owner: WithdrawalsUseCaseImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var item: Item? = null
    var withdrawals: WithdrawalsData? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>) : Any? {
        this.result = result
        this.stateFlags = stateFlags or Int.MIN_VALUE
        return owner.applyBankData(null, this)
    }
}
