/*
 * Continuation for AccountRepositoryImpl.loadAccount: each resume stores the result, sets bit 31
 * of label, then calls loadAccount again with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ResultCollectingContinuation(
    private val target: AccountRepositoryImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or (1 shl 31)
        return target.loadAccount(this)
    }
}
