/*
 * A continuation that resumes registerUser on owner. It stores the incoming result value and sets
 * the sign bit of state. It then calls registerUser again with a null first argument and itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation4(val owner: AuthRepository2, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var key: Any? = null
    var loading: Boolean = false
    var result: Any? = null
    var state: Int = 0
    var results: LinkedHashMap<Any?, Any?>? = null

    @Throws(AppError.UnknownNetworkError::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Int.MIN_VALUE
        return owner.registerUser(null, this)
    }
}
