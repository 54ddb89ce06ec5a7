/*
 * Resumption record for AccountRepositoryImpl.resumeStep. It keeps the incoming result and a
 * flagged label, then re-enters resumeStep with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class MethodStepContinuation(
    val owner: AccountRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit leaves the lower bits of label intact.
        label = label or Int.MIN_VALUE
        return owner.resumeStep(this)
    }
}
