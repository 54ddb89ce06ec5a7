@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class TimedContinuation(
    private val owner: AccountVerifier,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * Fields hold values saved across suspension points by verify.
     */
    var state: Any? = null

    var elapsed: Long = 0

    var result: Any? = null

    var label: Int = 0

    // Stores the resumed result, flags the label and re-enters the owner's state machine.
    override fun invokeSuspend(uuid: Result<Any?>): Any? {
        this.result = uuid.value
        // Setting the sign bit marks the label as a resumption, so verify continues from the saved
        // state instead of starting over.
        this.label = label or Int.MIN_VALUE
        return owner.verify(this)
    }
}
