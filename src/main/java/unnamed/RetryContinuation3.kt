/*
 * Holds the suspended state of DelayedUpdater.scheduleUpdate. On resume, invokeSuspend stores the
 * result, sets the sign bit of stateBits and re-enters scheduleUpdate with 0L and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [DelayedUpdater.scheduleUpdate].
 */
class RetryContinuation3(
    val owner: DelayedUpdater,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var startTime: Long = 0

    var result: Any? = null
    var stateBits = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets only the sign bit and keeps the other state bits.
        this.stateBits = (this.stateBits or Int.MIN_VALUE)
        return owner.scheduleUpdate(0L, this)
    }
}
