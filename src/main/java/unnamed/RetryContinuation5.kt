/*
 * Continuation frame that saves the resume result, sets the top bit of its label, and re-enters
 * handleStepCompletion with itself. The suppressions let it extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation frame that resumes DynamicRegistrationViewModel.handleStepCompletion.
class RetryContinuation5(
    val owner: DynamicRegistrationViewModel,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var lastDelay: Long = 0
    var wasCancelled = false
    var savedResult: Any? = null
    var resumeLabel = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result
        // Only the top bit is set, and the lower label bits are kept. For example, label 2 becomes
        // Integer.MIN_VALUE or 2.
        resumeLabel = resumeLabel or Integer.MIN_VALUE
        return owner.handleStepCompletion(0L, false, this)
    }
}
