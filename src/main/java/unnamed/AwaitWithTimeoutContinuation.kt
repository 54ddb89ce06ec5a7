/*
 * Resumes a suspended awaitWithTimeout call. It saves the resumed value, sets label's sign bit to
 * mark re-entry, and calls owner.awaitWithTimeout again with 0L and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitWithTimeoutContinuation(
    private val owner: TimeoutRunner,
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.awaitWithTimeout(0L, this)
    }
}
