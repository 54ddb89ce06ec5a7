/*
 * Holds continuation state for StateOwner.awaitDelay. On resume it stores the result, sets the
 * sign bit of label, and calls awaitDelay again with itself so the call continues from its saved
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelayContinuation(val owner: StateOwner, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var first: Long = 0
    var second: Any? = null
    var time: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.time = result
        label = label or Int.MIN_VALUE
        return StateOwner.awaitDelay(owner, 0L, this)
    }
}
