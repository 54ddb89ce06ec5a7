// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation3(
    val owner: DepositRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var state: SuspendState? = null
    var result: Any? = null
    var label = 0
    var offset: Long = 0L

    /**
     * Stores the resumed result and sets the sign bit of label while keeping its lower bits. It
     * then calls owner.verify again with this object as the continuation, passing null and 0L for
     * the other arguments.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.verify(null, 0L, null, this)
    }
}
