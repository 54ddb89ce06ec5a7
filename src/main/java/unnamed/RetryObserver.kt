package unnamed

import com.pelvevan.app.screens.nointernet.NoInternetActivity

/** The result of a connection check the screen ran itself (on resume or by its retry), handed to the screen. */
class RetryObserver(private val activity: NoInternetActivity) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) = activity.handleConnectionResult(isRetry = true, isConnected = isConnected)
}
