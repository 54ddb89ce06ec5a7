@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation2(
    private val owner: SuspendWorker,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    // Stores the resumed result, flags the label and re-enters the owner's state machine.
    override fun invokeSuspend(uuid: Result<Any?>): Any? {
        this.result = uuid.value
        // Setting the sign bit tells run this is a resumption, so it resumes from the saved label
        // rather than restarting.
        this.label = label or Int.MIN_VALUE
        return owner.run(this)
    }
}
