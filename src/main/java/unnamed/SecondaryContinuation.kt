/*
 * On resume, stores the result, sets bit 31 of label, and re-invokes TokenProvider.fetchToken with
 * a null first argument and this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SecondaryContinuation(
    private val target: TokenProvider,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or (1 shl 31)
        return target.fetchToken(null, this)
    }
}
