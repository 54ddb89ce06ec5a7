// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of r01.K and wraps a completed result of it in ki1.
 */
class ReceiveResultContinuation<E>(val owner: r01<E>, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val res = r01.K(owner, this)
        // COROUTINE_SUSPENDED is returned as it is, because wrapping it would hide the suspension
        // from the caller. Any other value is wrapped in ki1<E>.
        return if (res === COROUTINE_SUSPENDED) res else ki1<E>(res)
    }
}
