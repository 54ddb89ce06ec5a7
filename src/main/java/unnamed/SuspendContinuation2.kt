/*
 * Continuation that stores a resume result and label, then re-enters outer.execute with itself;
 * the suppressions allow use of the internal Result.value and ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation2(
    private val outer: StateMachine,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var delegate: StateMachine? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return outer.execute(null, this)
    }
}
