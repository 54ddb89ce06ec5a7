package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for a suspending call to Logger4.receiveResult. On resume it stores the
 * result, sets the sign bit of label and calls receiveResult again with itself, wrapping any
 * return other than suspension in ChannelResult.
 */
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class SuspendResultContinuation2(
    val owner: Logger4,
    impl: Continuation<Any?>?
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val o = owner.receiveResult(null, 0, 0L, this)
        if (o == COROUTINE_SUSPENDED) return o
        return ChannelResult(o)
    }
}
