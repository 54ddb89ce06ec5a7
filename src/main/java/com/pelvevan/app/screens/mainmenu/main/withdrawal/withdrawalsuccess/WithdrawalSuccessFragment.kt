/*
 * Shows the screen that follows a successful withdrawal. It reuses the common error-content layout
 * of the base fragment, filled with a success icon, tint, title and message. The single close
 * button navigates back.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal.withdrawalsuccess

import androidx.navigation.fragment.findNavController
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import lt.betsafe.casino.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.navigateBack

class WithdrawalSuccessFragment : BaseViewBindingFragment<WithdrawalSuccessViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    override val viewModel: WithdrawalSuccessViewModel by viewModel()

    override fun setupViews() {
        // Passing null for the secondary button text and handler leaves only the close button.
        showErrorContent(
            iconRes = R.drawable.ic_check_filled,
            iconTintRes = R.color.success,
            titleRes = R.string.withdrawal_success_title,
            descriptionRes = R.string.withdrawal_success_message,
            buttonRes = R.string.close,
            onClick = { findNavController().navigateBack(this) },
            secondaryButtonText = null,
            onSecondaryClick = null,
        )
    }
}
