/*
 * Holds coroutine continuation state for a call on the owning repository. invokeSuspend stores the
 * resumed result, sets the label's sign bit and then calls the owner's confirmLogin.
 */
package unnamed

import com.pelvevan.domain.models.AppError

internal class DokobitVerificationContinuation(private val owner: AuthRepository2) {

	var result: Any? = null

	var label: Int = 0

	var session: Session? = null

	@Throws(AppError.AccountVerificationNeededError::class, AppError.DokobitError.Canceled::class, AppError.DokobitError.Error::class, AppError.DokobitError.Waiting::class, AppError.UnknownNetworkError::class)
	suspend fun invokeSuspend(b: Any?): Any? {
		result = b
		label = label or Int.MIN_VALUE
		return owner.confirmLogin()
	}

}
