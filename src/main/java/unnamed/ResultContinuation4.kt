/*
 * Stores the resumed result and sets label's top bit (0 becomes Int.MIN_VALUE), then calls
 * owner.checkDokobitStatus again, passing itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation4(
    val owner: AuthRepository2, completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.checkDokobitStatus(null, this)
    }
}
