/*
 * Callback that cancels the wrapped future without interrupting a task that is already running; it
 * ignores the cause.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture

private class FutureCanceller(
    private val future: ListenableFuture<*>,
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
