/*
 * Continuation state for DynamicRegistrationViewModel.pollRegistrationStatus. On resumption it
 * stores the result and sets the label's sign bit to mark a resumed call, then re-enters that
 * method with itself and both flags false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DelegateContinuation(
    val delegate: DynamicRegistrationViewModel,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var firstFlag: Boolean = false
    var secondFlag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return delegate.pollRegistrationStatus(false, false, this)
    }
}
