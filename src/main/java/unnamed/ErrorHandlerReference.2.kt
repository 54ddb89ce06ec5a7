/*
 * Adapts the view model's postError2 into a suspending Throwable handler that forwards each error
 * it receives.
 */
package unnamed

class DynamicRegistrationErrorHandlerReference(private val receiver: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        receiver.postError2(p1)
    }
}
