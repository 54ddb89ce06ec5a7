/*
 * Invoking an instance returns the owner's pending result if there is one; otherwise it runs fetch
 * and then returns loadResult(false).
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class RetryCallLambda<T>(val owner: GameRef<T>) {
    suspend operator fun invoke(): ApiResult<T> {
        owner.retryBaseSwitch.value.let {
            // While the switch holds a PendingResult, fetch is not called again.
            if (it is PendingResult) {
                return owner.retryBaseSwitch.value
            }
        }
        try {
            owner.fetch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other fetch failure becomes ErrorResult with code -1; cancellation propagates.
            return ErrorResult(-1, e)
        }
        return owner.loadResult(false)
    }
}
