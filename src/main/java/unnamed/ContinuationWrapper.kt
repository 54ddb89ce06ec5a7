/*
 * Resumes by saving the result, setting the top bit of label while keeping its low bits, and
 * returning owner.process's result.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper(
    val owner: ContinuationOwner,
    delegate: ContinuationImpl
) : ContinuationImpl(delegate) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.process(this)
    }
}
