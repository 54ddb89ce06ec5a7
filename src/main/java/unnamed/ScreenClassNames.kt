/*
 * Supplies ChannelProvider with the simple class names of the splash, no-internet and deeplink
 * activities.
 */
package unnamed

import com.pelvevan.app.screens.deeplink.DeeplinkActivity
import com.pelvevan.app.screens.nointernet.NoInternetActivity
import com.pelvevan.app.screens.splash.SplashActivity

class ScreenClassNames : ChannelProvider {
    override fun getActivityNames(): List<String?> {
        // simpleName is nullable, hence the List<String?> type.
        return listOf(
            SplashActivity::class.simpleName,
            NoInternetActivity::class.simpleName,
            DeeplinkActivity::class.simpleName,
        )
    }
}
