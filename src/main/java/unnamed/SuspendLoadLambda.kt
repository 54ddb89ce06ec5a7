/*
 * Suspending function object that calls submitValidLimits on the owning SetUserLimitsViewModel.
 */
package unnamed

class SuspendLoadLambda(private val owner: SetUserLimitsViewModel) {
    suspend operator fun invoke() {
        owner.submitValidLimits()
    }
}
