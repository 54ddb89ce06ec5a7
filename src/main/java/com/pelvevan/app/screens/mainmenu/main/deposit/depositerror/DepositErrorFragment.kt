package com.pelvevan.app.screens.mainmenu.main.deposit.depositerror

import actions.CloseAction
import base.BaseFragment
import base.BaseViewModel
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import events.collectEvents
import lt.betsafe.casino.R
import viewmodel.getViewModel

class DepositErrorFragment : BaseFragment<FragmentCommonBinding, DepositErrorViewModel>(BindingInflater) {

    private val viewModel by lazy { getViewModel(this, DepositErrorViewModel::class, null) }
    override fun viewModel(): BaseViewModel = viewModel

    var shouldClose: Boolean = false

    override fun bindNavigation() {
        // Base navigation bindings run first, then this screen's own events are collected.
        super.bindNavigation()
        collectEvents(
            fragment = this,
            event = viewModel.navigationEvents,
            handle = ::handleNavigation,
        )
    }

    private fun handleNavigation(navigation: DepositErrorViewModel.Navigation) {
        // Any navigation event other than Close resets the flag to false; only the latest event
        // counts.
        shouldClose = navigation == DepositErrorViewModel.Navigation.Close
    }

    /**
     * Shows a single Close button; the second and third actions are left empty.
     */
    override fun showErrorState() {
        showResult(
            iconType = R.drawable.error,
            iconColorType = R.color.error,
            titleRes = R.string.deposit_result_title_error,
            messageRes = R.string.deposit_result_message_error,
            buttonTextRes = R.string.close,
            action = CloseAction(this),
            action2 = null,
            action3 = null,
        )
    }
}
