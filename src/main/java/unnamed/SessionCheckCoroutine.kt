/*
 * Retries the attempt service, or notifies the limit handler once the attempt count reaches three.
 */
package unnamed

class SessionCheckCoroutine(private val owner: SessionCheckViewModel) {
    suspend operator fun invoke() {
        val service = owner.attemptService
        val status = service.currentState()
        // A count of 3 or more triggers the limit handler and skips the retry.
        if (status.currentAttempt >= 3) {
            owner.limitHandler.onLimitReached()
        } else {
            service.retry()
        }
    }
}
