/*
 * Continuation for the suspending resumePopovers call. When resumed it records the result, sets
 * the top bit of label and re-enters owner.resumePopovers with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the suspending [PopoverManager.resumePopovers]. */
class PopoverResumeContinuation(
    val owner: PopoverManager,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    
    /**
     * Holds a flow collector across suspension while resumePopovers is suspended.
     */
    var collector: FlowCollector2? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return owner.resumePopovers(this)
    }
}
