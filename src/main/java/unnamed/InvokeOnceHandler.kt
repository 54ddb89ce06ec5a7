/*
 * Calls its handler with the cancellation cause on the first onCancelled call only, using an
 * atomic updater over a volatile int flag.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Cancellation handler that passes the cause to [handler] at most once.
class InvokeOnceHandler(val handler: ErrorHandlerReference9) : AbstractChildHandle() {
    override fun isCancellable(): Boolean = true

    @Volatile
    private var `_invoked$volatile`: Int = 0

    override fun onCancelled(cause: Throwable?) {
        // Only the first compareAndSet from 0 to 1 succeeds, so repeated or concurrent calls stay
        // silent.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    companion object {
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<InvokeOnceHandler> =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler::class.java, "_invoked\$volatile")
    }
}
