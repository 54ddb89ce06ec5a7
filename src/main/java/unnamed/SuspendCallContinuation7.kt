/*
 * Keeps the state of StretchOverscrollEffect.animateRelease between suspensions and calls that
 * function again with itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes StretchOverscrollEffect.animateRelease.
class SuspendCallContinuation7(val coroutine: StretchOverscrollEffect, completion: ContinuationImpl) : ContinuationImpl(completion) { var result: Any? = null

    var label: Int = 0

    var pendingOwner: StretchOverscrollEffect? = null

    /**
     * Setting the top bit of label marks the call as a resumption, so animateRelease reuses this
     * continuation.
     */
    override fun invokeSuspend(p1: Result<Any?>): Any? { this.result = p1.value
        this.label = this.label or Integer.MIN_VALUE
        return this.coroutine.animateRelease(this)}
}
