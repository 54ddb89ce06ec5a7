/*
 * A continuation frame for UpdateScheduler.scheduleUpdate that holds the suspended call's locals
 * and label; on resume it stores the result, sets the label's sign bit to flag the resume, and
 * re-enters scheduleUpdate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation2(
    private val owner: UpdateScheduler,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var delayMillis = 0L
    var awaiting = false
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.scheduleUpdate(0L, this)
    }
}
