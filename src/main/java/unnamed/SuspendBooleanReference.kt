/*
 * Suspending function object that sends a Boolean to setEnabled on the receiver, cast to
 * DynamicRegistrationViewModel.
 */
package unnamed

class SuspendBooleanReference(
    private val receiver: Any,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(p0: Boolean) {
        (receiver as DynamicRegistrationViewModel).setEnabled(p0)
    }
}
