/*
 * A continuation for owner.perform: on resume it stores the result, sets the sign bit of label and
 * calls perform again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableStepContinuation(val owner: SyncAction, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = this.label or Int.MIN_VALUE
        return owner.perform(this)
    }
}
