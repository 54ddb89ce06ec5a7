/*
 * Pairs the help layout's ConstraintLayout root with its ComposeView; getRoot exposes that root as
 * a plain View, as ViewBinding requires.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The help screen's layout (fragment_main_menu_help): one ComposeView. */
class FragmentMainMenuHelpBinding(private val rootView: ConstraintLayout, val composeView: ComposeView) : ViewBinding {
    override fun getRoot(): View = rootView
}
