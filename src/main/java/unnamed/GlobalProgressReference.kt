/*
 * Suspend callback that passes a loading flag to the view model's global progress visibility.
 */
package unnamed

class GlobalProgressReference(
    val receiver: RegisterCredentialsViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoading: Boolean) {
        receiver.setGlobalProgressVisibility(isLoading)
    }
}
