/*
 * Forwards the cancellation cause to the handler and reports itself as never cancellable.
 */
package unnamed

internal class CancelHandler(
    private val handler: (Throwable) -> Unit
) : AbstractChildHandle() {

    override fun onCancelled(cause: Throwable) {
        handler(cause)
    }

    override fun isCancellable(): Boolean {
        return false
    }
}
