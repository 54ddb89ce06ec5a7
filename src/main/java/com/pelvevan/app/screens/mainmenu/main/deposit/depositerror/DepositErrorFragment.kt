/*
 * Shows a deposit failure screen on the common fragment layout, with a single Close button that
 * navigates back. The base class calls setupViews and observeViewModel. This class supplies the
 * view model and subscribes to its navigation events, then records in shouldClose whether the
 * latest event was Close.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositerror

import androidx.navigation.fragment.findNavController
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import lt.betsafe.casino.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.navigateBack
import unnamed.observeInFragment

class DepositErrorFragment : BaseViewBindingFragment<DepositErrorViewModel, FragmentCommonBinding>(BindingInflater) {

    override val viewModel by viewModel<DepositErrorViewModel>()

    /**
     * Becomes true when the latest navigation event is Close, and any other event sets it back to
     * false.
     */
    var shouldClose: Boolean = false

    override fun observeViewModel() {
        // Runs the base class's subscriptions before adding the navigation one.
        super.observeViewModel()
        observeInFragment(viewModel.navigationEvents, ::handleNavigation)
    }

    private fun handleNavigation(navigation: DepositErrorViewModel.Navigation) {
        shouldClose = navigation == DepositErrorViewModel.Navigation.Close
    }

    /**
     * Shows a single Close button; no second button.
     */
    override fun setupViews() {
        showErrorContent(
            iconRes = R.drawable.error,
            iconTintRes = R.color.error,
            titleRes = R.string.deposit_result_title_error,
            descriptionRes = R.string.deposit_result_message_error,
            buttonRes = R.string.close,
            onClick = { findNavController().navigateBack(this) },
            secondaryButtonText = null,
            onSecondaryClick = null,
        )
    }
}
