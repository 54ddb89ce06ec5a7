/*
 * Wraps a FrameClock so that frame requests wait on a FrameGate before they reach the delegate.
 * withFrame checks gate.isOpen under gate.lock. If the gate is closed, it parks the coroutine in
 * gate.awaiters and removes it again on cancellation.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class GatedDelegate(
    val delegate: FrameClock,
) : FrameClock {
    val gate: FrameGate = FrameGate()

    /**
     * Folding sees only this wrapper as the element, not the delegate.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override suspend fun <R> withFrame(onFrame: (Long) -> R): R {
        // wait until the gate is open before forwarding to the delegate
        val isOpen = synchronized(gate.lock) { gate.isOpen }
        if (!isOpen) {
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(gate.lock) {
                    // The state is read again under the lock, since it may have changed after the
                    // first unsuspended check.
                    if (gate.isOpen) {
                        continuation.resume(Unit)
                    } else {
                        gate.awaiters.add(continuation)
                    }
                }
                continuation.invokeOnCancellation {
                    synchronized(gate.lock) {
                        gate.awaiters.remove(continuation)
                    }
                }
            }
        }
        return delegate.withFrame(onFrame)
    }
}
