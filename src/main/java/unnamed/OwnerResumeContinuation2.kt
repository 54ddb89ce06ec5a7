/*
 * Continuation frame for PersonalDataReceiver.receivePersonalData. On resume it stores the result,
 * sets the top bit of label and calls receivePersonalData again with this frame, so that call can
 * continue from the stored label and result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerResumeContinuation2(
    val owner: PersonalDataReceiver,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.receivePersonalData(this)
    }
}
