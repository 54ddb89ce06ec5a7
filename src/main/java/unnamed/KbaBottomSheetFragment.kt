/*
 * Dialog fragment that inflates BottomSheetKbaBinding and hosts the main navigation graph in
 * host_nav_graph. It closes itself when its view model emits Cancelled. A cancel request is not
 * dismissed directly. It is sent into the view model's event stream and comes back through
 * onNavigation.
 */
package unnamed

import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.KbaResultViewModel as KbaBottomSheetViewModel

class KbaBottomSheetFragment :
    BaseBindingDialogFragment<BaseViewModel, BottomSheetKbaBinding>(BottomSheetKbaBinding::inflate) {

    private val containerId = R.id.host_nav_graph
    override val viewModel by viewModel<KbaBottomSheetViewModel>()

    override val navHostId: Int? = containerId

    override val graphId: Int? = R.navigation.main

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.events, ::onNavigation)
    }

    private fun onNavigation(navigation: KbaBottomSheetViewModel.Navigation) {
        when (navigation) {
            // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's state
            // has been saved.
            KbaBottomSheetViewModel.Navigation.Cancelled -> dismissAllowingStateLoss()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindingReady() {
    }

    override fun dismissIfCancelable() {
        viewModel.events.send(KbaBottomSheetViewModel.Navigation.Cancelled)
    }
}
