// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries the suspended state of StateOwner.advance: label, offset and result persist between
 * suspensions, and parent is the owner whose advance resumes.
 */
class StateOwnerContinuation(
    parent: StateOwner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var offset: Long = 0L
    @JvmField val parent: StateOwner = parent
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit on label before re-entering advance, with 0L as its second argument.
        this.label = this.label or Int.MIN_VALUE
        return StateOwner.advance(this.parent, 0L, this)
    }
}
