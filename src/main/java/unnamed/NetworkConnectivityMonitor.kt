/*
 * Tracks whether any network with internet capability is available and writes that flag into an
 * OnlineStateHolder. Constructing the monitor registers a callback for internet-capable networks,
 * and shutdown unregisters it. isRunning checks the capabilities of every current network
 * directly, while onNetworkChanged recomputes the flag using the reported availability for the
 * network that changed.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val state: OnlineStateHolder,
) : Stoppable {

    private val networkCallback = ConnectivityCallback(this)

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback,
        )
    }

    override val isRunning: Boolean
        get() = connectivityManager.allNetworks.any { network ->
            connectivityManager
                .getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    // Stores the new online flag, or releases the holder once its owner is gone.
    fun onNetworkChanged(network: Network?, isAvailable: Boolean) {
        // For the network that changed, isAvailable replaces its queried capabilities; if it was
        // the only internet network and isAvailable is false, the result is false.
        val isOnline = connectivityManager.allNetworks.any { net ->
            val hasInternet = if (net == network) isAvailable
            else connectivityManager.getNetworkCapabilities(net)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            hasInternet
        }
        // Synchronizing on state makes the owner check and the following write or release one step
        // with respect to other code locking the same holder.
        synchronized(state) {
            if (state.ownerRef.get() != null) {
                state.isOnline = isOnline
            } else {
                state.release()
            }
        }
    }

}
