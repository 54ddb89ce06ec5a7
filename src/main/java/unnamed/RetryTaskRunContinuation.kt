/*
 * Continuation for RetryTask.run that stores the resumed result, sets the label's sign bit and
 * calls run again with itself to continue the suspended work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryTaskRunContinuation(
    val owner: RetryTask,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.label = label or Int.MIN_VALUE
        return owner.run(this)
    }
}
