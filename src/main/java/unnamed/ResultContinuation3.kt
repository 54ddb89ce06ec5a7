/*
 * Continuation for DynamicRegistrationViewModel.refreshRegistrationStatus. On resume it saves the
 * result, sets the top bit of labelBits, and calls that method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation3(val owner: DynamicRegistrationViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return owner.refreshRegistrationStatus(this)
    }
}
