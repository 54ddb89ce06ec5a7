/*
 * A continuation for a suspending call to SuspendOwner.process, holding that call's saved name,
 * flag, result and label while it is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation9(
    val owner: SuspendOwner, continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var name: String? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome.value
        // Sets the sign bit of label, keeping its lower bits, before re-entering process with this
        // continuation.
        this.label = this.label or Int.MIN_VALUE
        return owner.process(null, false, this)
    }
}
