@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResultContinuation3(
    private val owner: ResultOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this continuation as resumed, so the owner's next call
        // resumes at the stored label.
        label = label or Integer.MIN_VALUE
        // The owner's return value is passed on, whether a result or the suspension marker.
        return owner.process(null, this)
    }
}
