/*
 * Holds the state for a suspending GameRef.process call. When resumed, it stores the result, flags
 * resumeState and enters GameRef.process again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateContinuation2(
    private val scope: GameRef<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var caller: GameRef<Any?>? = null
    var owner: MutexLock? = null
    var result: Any? = null
    var resumeState = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the sign bit and leaves the lower bits unchanged.
        resumeState = resumeState or Int.MIN_VALUE
        return GameRef.process(scope, this)
    }
}
