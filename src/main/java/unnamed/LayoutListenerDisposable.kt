/*
 * Detaches a LayoutListener from its view when disposed: the global layout listener is removed
 * only while it is marked registered, and the attach-state listener is removed on every call.
 */
package unnamed

import coil.request.Disposable

class LayoutListenerDisposable(val listener: LayoutListener) : Disposable {
    override fun dispose() {
        val view = listener.view
        if (listener.isRegistered) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            // Clearing the flag means a second dispose skips the view tree observer removal.
            listener.isRegistered = false
        }

        view.removeOnAttachStateChangeListener(listener)
    }
}
