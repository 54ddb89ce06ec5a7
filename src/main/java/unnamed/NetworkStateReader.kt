/*
 * Takes a snapshot of the device's network state from a ConnectivityManager, covering connection,
 * validation, metering and roaming. With no active network info, the state reads as disconnected
 * and unvalidated, and isNotRoaming is false.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkStateReader {
    val TAG: String = Logger3.createLogTag("NetworkStateTracker")

    fun readNetworkState(connectivityManager: ConnectivityManager): NetworkState {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return NetworkState(
            hasConnection = activeNetworkInfo?.isConnected == true,
            hasValidatedNetwork = try {
                // A SecurityException from the capability lookup is logged and counted as
                // unvalidated instead of failing the whole read.
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
            } catch (e: SecurityException) {
                Logger3.getInstance()
                    .errorWithThrowable(TAG, "Unable to validate active network", e)
                false
            },
            isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered,
            isNotRoaming = activeNetworkInfo?.let {
                !it.isRoaming
            } == true
        )
    }
}
