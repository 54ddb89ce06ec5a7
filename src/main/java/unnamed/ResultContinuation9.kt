/*
 * Resume frame for a suspend call on SuspendOwner: on resumption it stores the value, sets label's
 * sign bit to mark the resume, and re-enters owner.resume with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResultContinuation9(
    @JvmField val owner: SuspendOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var ref: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or (Int.MIN_VALUE)
        return owner.resume(0, null, this)
    }
}
