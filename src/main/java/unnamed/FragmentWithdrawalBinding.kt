package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** The withdrawal screen's layout (fragment_withdrawal): one ComposeView. */
class FragmentWithdrawalBinding(private val rootView: ComposeView, val composeView: ComposeView) : ViewBinding {
    override fun getRoot(): View = rootView
}
