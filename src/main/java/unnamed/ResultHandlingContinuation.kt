/*
 * Resumption object for getUserDetails: on resume it keeps the Result in result, ORs bit 31 into
 * label and re-enters getUserDetails, passing itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ResultHandlingContinuation(
    private val target: AccountRepositoryImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or (1 shl 31)
        return target.getUserDetails(this)
    }
}
