package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of layout fragment_my_bonus_menu (built by MyBonusMenuInflater): the menu's Compose host. */
class FragmentMyBonusMenuBinding(
    private val rootView: ConstraintLayout,
    val composeView: ComposeView,
) : RootViewProvider {
    override fun getRoot(): ConstraintLayout = rootView
}
