/*
 * Continuation for the owner's observeView. It stores the resumed result, marks label with the
 * sign bit and calls observeView again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation5(
    val owner: ViewScopeHost,
    completion: ContinuationImpl?,
): ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The existing label bits are kept, for example label 1 becomes Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return this.owner.observeView(null, this)
    }
}
