/*
 * Turns connectivity callbacks into NetworkState values pushed to a listener. Capability changes
 * are read flag by flag, and a lost network is answered by asking NetworkMonitor for the state
 * from the connectivity manager.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkStateCallback(
    val callback: NetworkStateListener
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        Logger3.getInstance().debug(NetworkMonitor.Companion.TAG, "Network capabilities changed: $networkCapabilities")

        val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Metered is the inverse of the not-metered flag, so a network without that capability
        // counts as metered.
        val isMetered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        val isNotRoaming = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)

        val state = NetworkState(hasInternet, isValidated, isMetered, isNotRoaming)
        callback.updateState(state)
    }

    override fun onLost(network: Network) {
        Logger3.getInstance().debug(NetworkMonitor.Companion.TAG, "Network connection lost")
        with(callback) {
            // The lost network's own capabilities are not used; the state is recomputed instead.
            updateState(NetworkMonitor.fromState(connectivityManager))
        }
    }
}
