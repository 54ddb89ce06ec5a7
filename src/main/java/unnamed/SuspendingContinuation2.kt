/*
 * A continuation that, when resumed, stores the result and sets the sign bit of label. It then
 * calls the owner's enqueueUpdates again with null, 0 and itself, and returns that call's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation2(
    private val owner: SubscriptionRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.enqueueUpdates(null, 0, this)
    }
}
