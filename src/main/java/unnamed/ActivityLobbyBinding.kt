/*
 * Holds the lobby shell's views, already looked up, so callers reach each one through a field. The
 * constructor does no lookup itself, so its builder must pass views taken from the inflated
 * layout.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.pelvevan.app.screens.lobby.view.BannerView
import com.pelvevan.featurecommon.view.infobar.InfoBarLayoutView

/** View binding of layout activity_lobby (the lobby shell), built by [LobbyBindingFactory]. */
class ActivityLobbyBinding(
    private val rootView: ConstraintLayout,
    val bannerContainer: FragmentContainerView,
    val lobbyStatusCard: ComposeView,
    val infoBarLayout: InfoBarLayoutView,
    val banner: BannerView,
    val dialogComposeView: ComposeView,
    val fragmentContainer: ComposeView,
    val toolbar: View,
) : RootViewProvider {
    /**
     * Narrows the root's type to ConstraintLayout, so callers get the layout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
