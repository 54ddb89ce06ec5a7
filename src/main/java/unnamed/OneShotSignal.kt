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
 * return immediately. Every waiter is resumed by [onAction], the newest first; a cancelled
 * waiter leaves the others waiting.
 */
class OneShotSignal : ActionListener {
    @JvmField
    var closed = false

    /** Suspends until [onAction] is called; returns immediately if already fired. */
    suspend fun awaitSignal() {
        if (closed) return
        suspendCancellableCoroutine<Unit> { cont ->
            synchronized(waiters) { waiters.add(cont) }
            cont.invokeOnCancellation { synchronized(waiters) { waiters.remove(cont) } }
        }
    }

    private val waiters = mutableListOf<CancellableContinuation<Unit>>()

    /** Fires once; subsequent calls are ignored. */
    override fun onAction() {
        if (closed) return
        // closed is set first, so every later onAction and awaitSignal returns at its check.
        closed = true
        // The list is emptied before the resumes, so no continuation stays referenced.
        val resumed = synchronized(waiters) { waiters.toList().also { waiters.clear() } }
        resumed.asReversed().forEach { it.resume(Unit) }
    }
}
