/*
 * Shows a fixed deposit-unverified notice using the same common layout and wiring as the success
 * screen. setupViews fills showErrorContent with a warning icon, warning tint, title, message and
 * a single OK button. observeViewModel collects the view model's navigation flow into
 * closeRequested. OK pops the back stack itself and never consults that flag.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositunverified

import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import lt.betsafe.casino.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.navigateBack
import unnamed.observeFlow
import androidx.navigation.fragment.findNavController

class DepositUnverifiedFragment : BaseViewBindingFragment<DepositUnverifiedViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    override val viewModel by viewModel<DepositUnverifiedViewModel>()

    private var closeRequested = false

    override fun observeViewModel() {
        super.observeViewModel()

        // Each emitted navigation value goes to handleNavigation, which overwrites closeRequested.
        observeFlow(viewModel.navigation, ::handleNavigation)
    }

    private fun handleNavigation(navigation: DepositUnverifiedViewModel.Navigation) {
        // Only Close yields true; any other navigation value resets the flag to false.
        closeRequested = navigation == DepositUnverifiedViewModel.Navigation.Close
    }

    override fun setupViews() {
        // Warning icon and colour, with an OK button that leaves the screen directly instead of going
        // through the view model.
        showErrorContent(
            iconRes = R.drawable.ic_warning,
            iconTintRes = R.color.warning,
            titleRes = R.string.deposit_result_title_unverified,
            descriptionRes = R.string.deposit_result_message_unverified,
            buttonRes = R.string.ok,
            onClick = { findNavController().navigateBack(this) },
            secondaryButtonText = null,
            onSecondaryClick = null,
        )
    }
}
