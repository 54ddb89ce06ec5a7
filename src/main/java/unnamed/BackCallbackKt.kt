/*
 * Registers a back handler built from a lambda, either tied to a lifecycle owner or kept directly
 * in the session's callback list.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner

fun SessionManager.addCallback(
    owner: LifecycleOwner?,
    onBack: OnBackPressedCallback.() -> Unit
) {
    val callback = FunctionBackCallback(onBack)
    if (owner != null) {
        addCallback(owner, callback)
    } else {
        backCallbacks.addLast(callback)
        callback.addCancellable(CancellableImpl(callback))
        updateEnabledCallbacks()
        // Attached after the first update, so later enabled changes re-run the enabled-callback
        // update.
        callback.enabledChangedCallback = this::updateEnabledCallbacks
    }
}
