/*
 * Resumes a suspended TransactionDatabase.execute call. On resume, it saves the incoming result,
 * sets the sign bit of position, and calls execute again with itself, so the state kept in these
 * fields lets execution carry on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegatingContinuation3<R>(
    val owner: TransactionDatabase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var savedValue: Int = 0
    var result: Result<Any?> = Result.success(null)
    var position: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the continuation as resumed before re-entering the call.
        this.position = this.position or Int.MIN_VALUE
        return this.owner.execute(null, null, this)
    }
}
