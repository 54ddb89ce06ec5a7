/*
 * Suspends until the wrapped CancellationToken's awaitCancellation returns.
 */
package unnamed

class SuspendInvokeAction(private val repository: CancellationToken) {
    suspend fun execute() {
        repository.awaitCancellation()
    }
}
