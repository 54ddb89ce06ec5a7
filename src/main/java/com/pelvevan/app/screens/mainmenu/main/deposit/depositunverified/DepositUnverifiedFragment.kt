package com.pelvevan.app.screens.mainmenu.main.deposit.depositunverified

import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import lt.betsafe.casino.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.BaseViewModel
import pl.CommonFragment
import tl.observeFlow

class DepositUnverifiedFragment : CommonFragment(FragmentCommonBinding::inflate) {

    private val viewModel by viewModel<DepositUnverifiedViewModel>()

    private var closeRequested = false

    override fun getViewModel(): BaseViewModel = viewModel

    override fun observeNavigation() {
        super.observeNavigation()

        viewModel.navigation.observeFlow(this, ::handleNavigation)
    }

    private fun handleNavigation(navigation: DepositUnverifiedViewModel.Navigation) {
        // Set only when the view model emits Close; any other navigation value clears it. Nothing
        // in this class reads the flag.
        closeRequested = navigation == DepositUnverifiedViewModel.Navigation.Close
    }

    override fun showResult() {
        // Warning icon and colour, with an OK button that calls exit() directly instead of going
        // through the view model.
        showResultView(
            icon = R.drawable.ic_warning,
            iconTintColor = R.color.warning,
            titleRes = R.string.deposit_result_title_unverified,
            descriptionRes = R.string.deposit_result_message_unverified,
            buttonTextRes = R.string.ok,
            buttonClickListener = { exit() }
        )
    }
}
