/*
 * Keeps the suspended state of AccountRepositoryImpl.continueSync: on resume it stores the
 * outcome, sets label's top bit and calls continueSync again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// State machine for continueSync(Continuation)
class ContinuationStateOne(
    val owner: AccountRepositoryImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.continueSync(this)
    }
}
