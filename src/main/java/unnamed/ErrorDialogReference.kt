/*
 * Suspend callback that forwards each Throwable to the view model's error dialog.
 */
package unnamed

class ErrorDialogReference(
    val receiver: RegisterCredentialsViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        receiver.showErrorDialog(error)
    }
}
