/*
 * Holds the suspended state of AuthRepository2.checkVerificationStatus; on resume, invokeSuspend
 * stores the result and calls that method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ApiCallContinuation(
    private val api: AuthRepository2,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var item: LoginResponse? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0

    @Throws(AppError.UnknownNetworkError::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits before control returns to the
        // method.
        label = label or Int.MIN_VALUE
        return api.checkVerificationStatus(0, this)
    }
}
