/*
 * Keeps the suspended state of SuspendAction.execute between resumptions. Four ref cells, a
 * manager, a session, a key and the last result live in fields rather than on the stack, so
 * execution can continue after each suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CoordinatorContinuation(
    val outer: SuspendAction,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var first: Ref.ObjectRef<*>? = null
    var second: Ref.ObjectRef<*>? = null
    var third: Ref.ObjectRef<*>? = null
    var fourth: Ref.ObjectRef<*>? = null
    var manager: SuspendAction? = null
    var result: Any? = null
    var session: SessionHandle? = null
    var key: Any? = null
    var suspendResult: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        // Setting the sign bit of stateBits tells execute that it is being re-entered with this
        // continuation rather than called anew.
        stateBits = stateBits or Int.MIN_VALUE
        return SuspendAction.execute(outer, null, null, null, null, this)
    }
}
