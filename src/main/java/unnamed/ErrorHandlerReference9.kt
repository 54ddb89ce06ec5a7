/*
 * Passes a Throwable to the receiver's onCancelled, casting it to AbstractChildHandle.
 */
package unnamed

class ErrorHandlerReference9(
    private val receiver: Any,
) : (Throwable) -> Unit {

    override fun invoke(p0: Throwable) {
        (receiver as AbstractChildHandle).onCancelled(p0)
    }
}
