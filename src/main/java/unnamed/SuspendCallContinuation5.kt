/*
 * Continuation frame for SyncViewModel.runSync, carrying the fields step, firstText, secondText,
 * savedValue and savedLong beside result and label. On resume it stores the result, sets the top
 * bit of label and calls runSync again with 0 and nulls, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation5(
    val owner: SyncViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var step: Int = 0
    var firstText: String? = null
    var secondText: String? = null
    var savedValue: Any? = null
    var savedLong: Long = 0
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.runSync(0, null, null, this)
    }
}
