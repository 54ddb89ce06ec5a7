package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspension primitive that completes after its first [onAction] invocation.
 * Subsequent calls to [onAction] are ignored. [awaitSignal] is a no-op once the signal
 * has already been sent.
 *
 * The signal counts even if [awaitSignal] has not yet been called: the next call will
 * return immediately. A waiter replaced by a newer [awaitSignal] call is resumed once
 * the newer one resumes.
 */
class OneShotSignal : ActionListener {
    @JvmField
    var closed = false

    /** Suspends until [onAction] is called; returns immediately if already fired. */
    suspend fun awaitSignal() {
        if (closed) return
        // Only the newest waiter is held in pending; the earlier one resumes after this call
        // resumes.
        val previous = pending
        suspendCancellableCoroutine<Unit> { cont ->
            pending = cont
        }
        previous?.resume(Unit)
    }

    @JvmField
    var pending: CancellableContinuation<Unit>? = null

    /** Fires once; subsequent calls are ignored. */
    override fun onAction() {
        if (closed) return
        // closed is set first, so every later onAction and awaitSignal returns at its check.
        closed = true
        pending?.resume(Unit)
        // Dropping the resumed waiter means no continuation stays referenced.
        pending = null
    }
}
