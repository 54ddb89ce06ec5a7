/*
 * Error callback that ignores the throwable and calls onRetry only while the sheet session is not
 * visible.
 */
package unnamed

class FailureRetryHandler(
    val session: SheetStateController,
    val onRetry: () -> Unit
) : Function1<Throwable, Unit> {
    
    override fun invoke(error: Throwable) {
        if (!session.isVisible()) {
            onRetry()
        }
    }
}
