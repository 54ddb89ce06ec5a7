/*
 * Suspends until the lifecycle reaches at least STARTED, and returns at once if it is already
 * there.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend inline fun Lifecycle.awaitStarted() {
    if (currentState >= Lifecycle.State.STARTED) return

    var observer: StartObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            observer = StartObserver(cont)
            addObserver(observer!!)
        }
    } finally {
        // Runs after a normal resume and after cancellation, so the observer is removed in both
        // cases.
        observer?.let { removeObserver(it) }
    }
}
