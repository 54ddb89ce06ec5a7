package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A sheet that explains a screen's field: the [title] and [description] the screen sets before
 * showing it, shown by [AdditionalInformationUi]; its Close dismisses it.
 */
class AdditionalInformationDialog : BottomSheetDialogFragment() {
    var title: String? = null
    var description: String? = null

    val viewModel: ScreenViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AdditionalInformationUi.showAdditionalInformation(viewModel) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the fields are gone; the view model keeps the text it was given.
        if (title != null || description != null) viewModel.uiState.value = UiState.Ready(title, description)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.receiveAsFlow().collect {
                when (it) {
                    ScreenViewModel.Event.Close -> dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        const val tag = "AdditionalInformationDialog"
    }
}
