/*
 * Continuation for a suspended call on a SuspendOwner. When resumed it stores the result value and
 * sets the top bit of label. It then returns whatever owner.resume returns when called with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation4(
    private val owner: SuspendOwner<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return owner.resume(this)
    }
}
