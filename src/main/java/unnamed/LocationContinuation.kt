/*
 * Holds the saved resume state for AccountRepositoryImpl.getAddressData; on resumption it stores
 * the result and calls that method again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LocationContinuation(
    val outer: AccountRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit in stateBits marks this call as a resumption rather than a fresh call.
        stateBits = stateBits or Int.MIN_VALUE
        return outer.getAddressData(null, null, this)
    }
}
