/*
 * Continuation for the owner's lastSyncDate suspend function that stores the resumed result, flags
 * its label and calls lastSyncDate again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LastSyncDateContinuation(
    val owner: AccountRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // The sign bit marks this call as resuming saved state rather than starting anew.
        this.label = label or Int.MIN_VALUE
        return owner.lastSyncDate(this)
    }
}
