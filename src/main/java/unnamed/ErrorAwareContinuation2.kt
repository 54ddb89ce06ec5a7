/*
 * Continuation frame for the owner LoginViewModel's suspended personal-data fetch. On resume it
 * records the result and calls the fetch again with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ErrorAwareContinuation2(
    val owner: LoginViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    /**
     * These four error types may escape the re-entered fetch, and the annotation lets Java callers
     * see them as checked exceptions.
     */
    @Throws(
        AppError.DokobitError.Canceled::class,
        AppError.DokobitError.Error::class,
        AppError.DokobitError.Waiting::class,
        AppError.UnknownNetworkError::class
    )
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value.value
        // Setting the sign bit marks this frame as resumed for the re-entered method.
        this.label = label or Int.MIN_VALUE
        return owner.fetchDokobitPersonalData(this)
    }
}
