/*
 * Resumable state for awaitFloat; on resume it records the result, sets label's sign bit, and
 * re-enters awaitFloat with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FloatResultContinuation(
    val target: FloatAwaiter,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var dispatcher: FloatAwaiter? = null
    var savedValue: Float = 0f

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return target.awaitFloat(0f, this)
    }
}
