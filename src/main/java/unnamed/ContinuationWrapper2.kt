/*
 * Resumes WithdrawalRepositoryImpl.loadState after suspension, keeping the resumed value and a
 * label for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationWrapper2(
    private val owner: WithdrawalRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result2: Result<Any?>): Any? {
        this.result = result2.value

        // ORs in the sign bit, so label 1 becomes 0x80000001, before handing itself back to
        // loadState.
        this.label = label or Int.MIN_VALUE

        return owner.loadState(this)
    }
}
