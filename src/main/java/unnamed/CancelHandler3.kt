package unnamed

/**
 * Handler that is invoked on cancellation.
 */
interface CancelHandler3 : CancelHandlerBase {
    fun invoke(cause: Throwable?)

    /**
     * Cancellation callback that invokes a user-supplied function.
     */
    class UserSupplied(
        private val handler: (cause: Throwable?) -> Unit
    ) : CancelHandler3 {
        override fun invoke(cause: Throwable?) = handler(cause)
        // Shows the handler's runtime class name and hexAddress, for debugging.
        override fun toString() = "CancelHandler.UserSupplied[${handler::class.java.simpleName}@$hexAddress]"
    }
}
