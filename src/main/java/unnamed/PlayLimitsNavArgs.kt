package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of PlayLimitsFragment: whether the limits are forced on the player, under the
 * key its openers write ("forcedLimits": the responsible-gaming notice's play limits link, the menu
 * sheet's Limits start); ViewModelFactoryPlayLimits hands it to the view model as its auto-refresh flag.
 */
data class PlayLimitsNavArgs(@JvmField val isFromHome: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayLimitsNavArgs = PlayLimitsNavArgs(bundle.getBoolean("forcedLimits", false))
    }
}
