/*
 * Continuation that, on resume, stores the delivered value, sets the sign bit of label and
 * re-enters owner.execute with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation3(
    val owner: ContinuationOwner3<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.execute(this)
    }
}
