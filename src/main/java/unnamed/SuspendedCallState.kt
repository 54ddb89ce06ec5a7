/*
 * Keeps the label, result and saved state of a suspending call on owner, and re-enters owner.f
 * with itself on resume; the suppression grants access to the internal Result.value and
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendedCallState(
    @JvmField val owner: zr6,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedState: zr6? = null
    @JvmField var cachedResult: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        cachedResult = result.value
        // The OR keeps the lower bits and sets the sign bit, so label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return owner.f(null, null, this)
    }
}
