@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [RegistrationController.loadSessionIdOrEmpty].
 */
class LoadSessionIdContinuation(
    val owner: RegistrationController,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    /**
     * This stores the resumed result and re-enters loadSessionIdOrEmpty with this object as its
     * saved state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption.
        this.label = label or Integer.MIN_VALUE
        return owner.loadSessionIdOrEmpty(this)
    }
}
