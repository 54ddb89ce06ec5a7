/*
 * Resumption record for AccountRepositoryImpl.resumeSecondStep. It keeps the incoming result,
 * flags the label's sign bit and re-enters that method with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SecondStepContinuation(
    val owner: AccountRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.resumeSecondStep(this)
    }
}
