/*
 * Continuation state for SuspendingEmitter.emit: on resume it stores the result, sets the high bit
 * of label and calls emit again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation5(
    val owner: SuspendingEmitter,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
