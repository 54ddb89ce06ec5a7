/*
 * Continuation for a suspended confirmTwoFactorLogin call on AuthRepository2. On resume it saves
 * the result value and sets the top bit of label, keeping its lower bits. It then calls
 * confirmTwoFactorLogin again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ErrorAwareContinuation(
    private val owner: AuthRepository2,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var state: Session? = null
    var result: Any? = null
    var label: Int = 0

    @Throws(AppError.TwoFactorAuthenticationNeededError::class, AppError.UnknownNetworkError::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return owner.confirmTwoFactorLogin(
            null,
            this
        )
    }
}
