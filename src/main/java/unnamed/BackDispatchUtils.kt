/*
 * Registers and unregisters a back callback with the host's dispatcher, at overlay priority; a
 * null callback or a missing dispatcher turns either call into a no-op.
 */
package unnamed

import android.window.OnBackInvokedDispatcher

object BackDispatchUtils {
    @JvmStatic
    fun registerBackCallback(host: BackHostWindow, callback: BackInvokedCallbackAdapter?) {
        if (callback != null) {
            val dispatcher: OnBackInvokedDispatcher? = host.findOnBackInvokedDispatcher()
            dispatcher?.registerOnBackInvokedCallback(1000000 /* PRIORITY_OVERLAY */, callback)
        }
    }

    @JvmStatic
    fun unregisterBackCallback(host: BackHostWindow, callback: BackInvokedCallbackAdapter?) {
        if (callback != null) {
            val dispatcher: OnBackInvokedDispatcher? = host.findOnBackInvokedDispatcher()
            // Removal needs the same instance that was registered.
            dispatcher?.unregisterOnBackInvokedCallback(callback)
        }
    }
}
