/*
 * Shows a fixed deposit-success result in the shared common layout: setupViews passes a check
 * icon, success tint, title, message and one close button to showErrorContent. observeViewModel
 * collects the view model's navigation flow into closeRequested. The close button pops the back
 * stack through the nav controller, and no step reads that flag.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositsuccess

import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import lt.betsafe.casino.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.navigateBack
import unnamed.observeFlow
import androidx.navigation.fragment.findNavController

class DepositSuccessFragment : BaseViewBindingFragment<DepositSuccessViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    /**
     * Koin's viewModel delegate resolves lazily on first access and keeps the instance scoped to
     * this fragment.
     */
    override val viewModel by viewModel<DepositSuccessViewModel>()

    private var closeRequested = false

    override fun observeViewModel() {
        // The base observation runs first, so navigation is collected in addition to it, not
        // instead.
        super.observeViewModel()

        observeFlow(viewModel.navigation, ::handleNavigation)
    }

    private fun handleNavigation(navigation: DepositSuccessViewModel.Navigation) {
        // Holds true only while the latest event is Close; any other event sets it back to false.
        closeRequested = navigation == DepositSuccessViewModel.Navigation.Close
    }

    override fun setupViews() {
        // The close button leaves the screen directly rather than going through the view model's
        // navigation.
        showErrorContent(
            iconRes = R.drawable.correct,
            iconTintRes = R.color.success,
            titleRes = R.string.deposit_result_title_success,
            descriptionRes = R.string.deposit_result_message_success,
            buttonRes = R.string.close,
            onClick = { findNavController().navigateBack(this) },
            secondaryButtonText = null,
            onSecondaryClick = null,
        )
    }
}
