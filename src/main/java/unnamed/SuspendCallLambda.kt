/*
 * Suspending function object that asks the owner for location status, passing null.
 */
package unnamed

class SuspendCallLambda(private val owner: LocationStatusProviderImpl) {
    suspend operator fun invoke(scope: ContextHolder) = owner.getLocationStatus(null)
}
