/*
 * A function object that unregisters the connectivity callback, logging first, but only when the
 * shared flag shows it was registered; while the flag is unset, calling it does nothing.
 */
package unnamed

import android.net.ConnectivityManager
import kotlin.jvm.internal.Ref

class NetworkCallbackUnregisterLambda(
    private val wasRegistered: Ref.BooleanRef,
    private val connectivityManager: ConnectivityManager,
    private val networkCallback: ConnectivityCallback
) : () -> Unit {
    override fun invoke() {
        if (wasRegistered.element) {
            Logger3.getInstance()
                .debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister callback")
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
}
