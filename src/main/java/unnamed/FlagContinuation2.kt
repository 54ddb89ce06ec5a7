/*
 * Holds the suspended state of SaveHandler.save; on resume it stores the outcome, sets label's top
 * bit and calls save again with false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// State machine for SaveHandler.save(Boolean, Continuation)
class FlagContinuation2(
    val owner: SaveHandler,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.save(false, this)
    }
}
