/*
 * Holds the saved locals and the resume point of a suspended schedule call, and re-enters that
 * call when resumed.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Continuation state for [SchedulerState.schedule].
 */
class ContinuationWrapper3(
    val host: SchedulerState,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var state: SchedulerState? = null
    var receiver: SchedulerInput? = null
    var lambda: SuspendLambda? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit of label marks this as a resumption, which is why schedule is
        // re-entered with null arguments and this continuation.
        this.label = this.label or Int.MIN_VALUE
        return host.schedule(null, null, this)
    }
}
