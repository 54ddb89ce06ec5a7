/*
 * Adds a DisposeOnDestroyObserver for this ComposeHostView to a Lifecycle and returns a handle
 * holding both. DESTROYED is the lowest Lifecycle.State, so only an already destroyed lifecycle is
 * rejected: it is reported and null is returned.
 */
package unnamed

import androidx.lifecycle.Lifecycle

fun ComposeHostView.disposeOnLifecycleDestroy(
    lifecycle: Lifecycle
): LifecycleObserverHandle? {
    if (lifecycle.currentState > Lifecycle.State.DESTROYED) {
        val existingObserver = DisposeOnDestroyObserver(this)
        lifecycle.addObserver(existingObserver)
        return LifecycleObserverHandle(lifecycle, existingObserver)
    } else {
        ErrorReporter.reportInvalidState(
            this, "Cannot configure ", " to disposeComposition at Lifecycle ON_DESTROY: ", lifecycle,
            "is already destroyed"
        )
        return null
    }
}
