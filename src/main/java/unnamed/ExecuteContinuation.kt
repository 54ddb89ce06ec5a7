/*
 * Holds suspended state for executeWithoutRefresh; on resume it stores the result, sets label's
 * sign bit, and calls executeWithoutRefresh again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExecuteContinuation(
    val target: AuthRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var funcId: String? = null
    var provider: Session2? = null
    var logout: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return target.executeWithoutRefresh(false, this)
    }
}
