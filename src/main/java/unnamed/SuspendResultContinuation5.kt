/*
 * The suppressions allow reading Result.value. When resumed, this continuation stores the result,
 * sets the sign bit of label, and calls AccountRepositoryImpl.syncAccount again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResultContinuation5(
    private val owner : AccountRepositoryImpl,
    completion : ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.syncAccount(continuation = this)
    }

}
