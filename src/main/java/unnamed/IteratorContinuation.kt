/*
 * Holds the suspended state of HomeViewModel.processPopovers: an iterator, the last result and a
 * resume label. On resumption it records the result, marks the label and calls processPopovers
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation(
    @JvmField val viewModel: HomeViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the low bits that name the resume point.
        label = label or Int.MIN_VALUE
        // Re-enters processPopovers with this continuation so it resumes at the stored label.
        @Suppress("UNCHECKED_CAST")
        val resume = HomeViewModel::processPopovers as (HomeViewModel, Continuation<Any?>) -> Any?
        return resume(viewModel, this)
    }
}
