/*
 * Resumes a suspended owner.execute call: invokeSuspend stores the outcome and re-enters execute
 * with this continuation, returning whatever execute returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendingContinuation5<R>(
    val owner: SuspendingOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    /** Last value passed to [invokeSuspend]. */
    var result: Any? = null

    /** Resume label; [invokeSuspend] sets its sign bit. */
    var label: Int = 0

    var flag = false
    var value: Any? = null
    var savedValue: Any? = null

    var firstRef: Ref.ObjectRef<Any?>? = null

    var savedContext: CoroutineContext? = null
    var secondRef: Ref.ObjectRef<Any?>? = null
    var job: ExecutionJob? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result's internal value holds a failure wrapper instead of throwing, and the file-level
        // suppression makes that member reachable.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.execute(false, null, this)
    }
}
