package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of PlayLimitsFragment: whether the screen is opened from the lobby's home
 * (ViewModelFactoryPlayLimits hands it to the view model as its auto-refresh flag).
 */
data class PlayLimitsNavArgs(@JvmField val isFromHome: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayLimitsNavArgs = PlayLimitsNavArgs(bundle.getBoolean("isFromHome", false))
    }
}
