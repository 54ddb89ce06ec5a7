/*
 * Continuation holding state for a suspended delay call. On resume it stores the result, sets the
 * top bit of stateFlags and calls delay again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DelayContinuation3<T>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var ref: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateFlags = stateFlags or Int.MIN_VALUE
        return delay(0L, null, this)
    }
}
