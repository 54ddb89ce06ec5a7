package com.pelvevan.app.screens.mainmenu.main.withdrawal.withdrawalsuccess

import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import lt.betsafe.casino.R
import oe.CloseAction
import oe.WithdrawalSuccessViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.BaseFragment

class WithdrawalSuccessFragment : BaseFragment<FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    override val viewModel: WithdrawalSuccessViewModel by viewModel()

    /**
     * The whole screen is the shared status layout, and its only action is the close button.
     */
    override fun initViews() {
        showStatusScreen(
            imageResId = R.drawable.ic_check_filled,
            tintRes = R.color.success,
            titleRes = R.string.withdrawal_success_title,
            descriptionRes = R.string.withdrawal_success_message,
            actionButtonText = R.string.close,
            actionButtonListener = CloseAction(this)
        )
    }
}
