/*
 * Continuation frame for BalanceThresholdChecker.checkBalance. On resume it stores the result,
 * flags itself as resumed in label, and calls checkBalance again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation8(
    val owner: BalanceThresholdChecker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value.value
        this.label = label or Int.MIN_VALUE
        return owner.checkBalance(this)
    }
}
