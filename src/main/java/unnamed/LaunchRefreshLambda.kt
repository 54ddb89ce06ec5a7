/*
 * Suspending callable that calls loadAll on the given ParallelItemLoader and returns when it
 * completes.
 */
package unnamed

internal class LaunchRefreshLambda(private val repository: ParallelItemLoader) {
    suspend operator fun invoke() {
        repository.loadAll()
    }
}
