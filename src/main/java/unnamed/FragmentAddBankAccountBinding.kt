package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** The add-bank-account screen's layout (fragment_add_bank_account): one ComposeView. */
class FragmentAddBankAccountBinding(private val rootView: ComposeView, val composeView: ComposeView) : ViewBinding {
    override fun getRoot(): View = rootView
}
