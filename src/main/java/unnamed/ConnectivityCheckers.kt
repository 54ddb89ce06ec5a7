/*
 * Builds, once at construction, the list of constraint checkers fed by the trackers of the given
 * ConfigTracker.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityCheckers(tracker: ConfigTracker) {

    val checkers = run {
        val batteryCharging = BatteryChargingChecker(tracker.batteryChargingTracker)
        val batteryNotLow = BatteryNotLowChecker(tracker.batteryNotLowTracker)
        val storageNotLow = StorageNotLowChecker(tracker.storageNotLowTracker)
        // One network state tracker instance is shared by the four network checkers below.
        val networkStateTracker = tracker.networkStateTracker
        val networkConnected = NetworkConnectedChecker(networkStateTracker)
        val networkUnmetered = NetworkUnmeteredChecker(networkStateTracker)
        val networkNotRoaming = NetworkNotRoamingChecker(networkStateTracker)
        val networkMetered = NetworkMeteredChecker(networkStateTracker)
        // The request checker works from the system ConnectivityManager, looked up through the
        // tracker's context instead of a tracker.
        val manager = tracker.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The list holds eight checkers in this fixed order.
        arrayListOf(
            batteryCharging,
            batteryNotLow,
            storageNotLow,
            networkConnected,
            networkUnmetered,
            networkNotRoaming,
            networkMetered,
            NetworkRequestChecker(manager),
        )
    }
}
