/*
 * Continuation that lets TaskOwner resume its retry call. On each resumption it stores the result,
 * sets the sign bit of label and calls owner.retry again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RetryContinuation(
    val owner: TaskOwner,
    delegate: ContinuationImpl
) : ContinuationImpl(delegate) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.retry(this)
    }
}
