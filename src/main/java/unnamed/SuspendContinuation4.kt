/*
 * Holds the resume state for CasinoViewModel.loadGameOfTheWeek. On resumption it stores the
 * result, sets the sign bit of label and calls loadGameOfTheWeek again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SuspendContinuation4(private val owner: CasinoViewModel, impl: Continuation<Any?>?) :
    ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0
    var key: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.loadGameOfTheWeek(this)
    }
}
