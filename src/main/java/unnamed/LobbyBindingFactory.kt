/*
 * Inflates the lobby layout and builds ActivityLobbyBinding by looking up each required child view
 * in a fixed order. missingId is advanced to the next id before each lookup. So when any lookup
 * returns null, the thrown NullPointerException names the first missing view by its resource name.
 * The root is cast to ConstraintLayout, so the layout's root must be one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.pelvevan.app.screens.lobby.view.BannerView
import com.pelvevan.featurecommon.view.infobar.InfoBarLayoutView

class LobbyBindingFactory {
    companion object {
        val LOBBY_BINDING_FACTORY: (LayoutInflater) -> ActivityLobbyBinding = factory@{ inflater ->
            val root = inflater.inflate(R.layout.activity_lobby, null, false)
            // Example: if banner_container and lobby_status_card are found but info_bar_layout is
            // not, missingId holds info_bar_layout when the exception is thrown.
            var missingId = R.id.banner_container
            val bannerContainer =
                BindingViews.findChildViewById(R.id.banner_container, root) as FragmentContainerView?
            if (bannerContainer != null) {
                missingId = R.id.lobby_status_card
                val lobbyStatusCard = BindingViews.findChildViewById(R.id.lobby_status_card, root) as ComposeView?
                if (lobbyStatusCard != null) {
                    missingId = R.id.info_bar_layout
                    val infoBarLayout =
                        BindingViews.findChildViewById(R.id.info_bar_layout, root) as InfoBarLayoutView?
                    if (infoBarLayout != null) {
                        missingId = R.id.banner
                        val banner = BindingViews.findChildViewById(R.id.banner, root) as BannerView?
                        if (banner != null) {
                            missingId = R.id.dialog_compose_view
                            val dialogComposeView =
                                BindingViews.findChildViewById(R.id.dialog_compose_view, root) as ComposeView?
                            if (dialogComposeView != null) {
                                missingId = R.id.fragment_container
                                val fragmentContainer =
                                    BindingViews.findChildViewById(R.id.fragment_container, root) as ComposeView?
                                if (fragmentContainer != null) {
                                    missingId = R.id.toolbar
                                    // Kept as a plain View, so any view type with this id is
                                    // accepted.
                                    val toolbar: View? = BindingViews.findChildViewById(R.id.toolbar, root)
                                    if (toolbar != null) {
                                        return@factory ActivityLobbyBinding(
                                            root as ConstraintLayout,
                                            bannerContainer,
                                            lobbyStatusCard,
                                            infoBarLayout,
                                            banner,
                                            dialogComposeView,
                                            fragmentContainer,
                                            toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. A view of the wrong type fails earlier,
            // with a ClassCastException from its cast.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
    }
}
