package unnamed

import com.pelvevan.app.screens.nointernet.NoInternetActivity

/** The connection state as the network reports it, handed to the no-internet screen (no retry). */
class ConnectionObserver(private val activity: NoInternetActivity) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) = activity.handleConnectionResult(isRetry = false, isConnected = isConnected)
}
