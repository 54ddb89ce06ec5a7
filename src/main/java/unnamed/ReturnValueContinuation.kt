/*
 * Continuation that stores the resumed result value, sets the label's sign bit and calls
 * owner.execute again with two nulls and itself; it never touches value, error or state itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReturnValueContinuation<R>(
    val owner: SuspendOwner,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var value: Any? = null
    var error: Throwable? = null
    var state: Int = 0
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.execute(null, null, this)
    }
}
