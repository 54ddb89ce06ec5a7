package com.pelvevan.app.screens.mainmenu.main.deposit.depositsuccess

import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import lt.betsafe.casino.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.BaseViewModel
import pl.CommonFragment
import tl.observeFlow

class DepositSuccessFragment : CommonFragment(FragmentCommonBinding::inflate) {

    private val viewModel by viewModel<DepositSuccessViewModel>()

    private var closeRequested = false

    override fun getViewModel(): BaseViewModel = viewModel

    override fun observeNavigation() {
        super.observeNavigation()

        viewModel.navigation.observeFlow(this, ::handleNavigation)
    }

    private fun handleNavigation(navigation: DepositSuccessViewModel.Navigation) {
        // Set only when the view model emits Close; any other navigation value clears it. Nothing
        // in this class reads the flag.
        closeRequested = navigation == DepositSuccessViewModel.Navigation.Close
    }

    override fun showResult() {
        // The close button calls exit() directly rather than going through the view model's
        // navigation.
        showResultView(
            icon = R.drawable.correct,
            iconTintColor = R.color.success,
            titleRes = R.string.deposit_result_title_success,
            descriptionRes = R.string.deposit_result_message_success,
            buttonTextRes = R.string.close,
            buttonClickListener = { exit() }
        )
    }
}
