@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowStepContinuation (
    val flow: FlowStep<Any?>,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Holds process state between suspensions; label tracks the resume point.
     */
    var step : FlowStep<*>? = null
    var result : Any? = null
    var label : Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
       this.result = result.value // Sets the result of the coroutine execution
        label = label or Integer.MIN_VALUE // Sets the sign bit so the call resumes instead of starting over
     // Both leading arguments are null on resume; the saved state in this continuation drives
     // process.
     return flow.process( null, null,this) // Calls the given function with this as the continuation
    }
}
