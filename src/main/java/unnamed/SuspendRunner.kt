// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for awaitStablePointers: label records the suspension point, and result holds the
 * value it was resumed with.
 */
class SuspendRunner(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var owner: ScopeHolder? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit marks this call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        return PointerGestureHelpers.awaitStablePointers(null, this)
    }
}
