package unnamed

/**
 * An outcome of the KYC forms that waits until their screen is shown: the form was sent
 * (the key of its success text), it failed (the error text), the check is still pending, or a link
 * is to be opened. [FormCompleted] is the form's event that it was sent, with the message the
 * server's last step shows.
 */
sealed class PendingResult {
    data class Success(val key: String) : PendingResult()
    data class Error(val text: String) : PendingResult()
    object Pending : PendingResult()
    data class OpenUrl(val url: String) : PendingResult()
    data class FormCompleted(val message: String?) : PendingResult()
}
