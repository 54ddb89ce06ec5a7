/*
 * Continuation frame for DeferredLauncher.runSuspending: when resumed, it stores the result and
 * calls runSuspending again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegatingContinuation4(
    private val owner: DeferredLauncher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private var result: Any? = null
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label before re-entering runSuspending.
        label = label or Int.MIN_VALUE
        return owner.runSuspending(this)
    }
}
