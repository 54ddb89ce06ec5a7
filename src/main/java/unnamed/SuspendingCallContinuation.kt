/*
 * Continuation frame for a suspending PopoverManager call. On resume it stores the result and sets
 * the sign bit of label. It then re-enters popoverClosed with this frame, which keeps state and
 * params across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendingCallContinuation(
    private val handler: PopoverManager,
    impl: ContinuationImpl,
) : ContinuationImpl(completion = impl) {

    var state: BlockReason? = null

    var result: Any? = null

    var params: PopoverArgs? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return handler.popoverClosed(null, this);
    }
}
