package com.pelvevan.app.screens.auth.lock

import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AuthLockViewModel
import unnamed.BaseFragment
import unnamed.FragmentCommonBinding
import unnamed.observeInFragment

class AuthLockFragment : BaseFragment<AuthLockViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    override val viewModel: AuthLockViewModel by viewModel()

    override fun setupViews() {
        // The lock screen reuses the common error layout, with scheduling as the primary action
        // and membership as the secondary.
        showErrorContent(
            icon = R.drawable.logo_img,
            iconTint = R.color.colorTextTertiary,
            title = R.string.authLock_title,
            desc = R.string.authLock_desc,
            primaryButton = R.string.authLock_button,
            onPrimaryButtonClick = {
                viewModel.onSchedulingClicked()
            },
            secondaryButton = R.string.authLock_button_secondary,
            onSecondaryButtonClick = {
                viewModel.onViewMembershipClicked()
            }
        )
    }

    override fun observeViewModel() {
        // Calls the base observers first so shared view model handling stays in place alongside
        // these screen-specific ones.
        super.observeViewModel()
        // Both result observers hide the loading screen before showing a dialog, so the spinner
        // never stays under the dialog.
        observeInFragment(viewModel.showResult) {
            hideLoadingScreen()
            showSimpleDialog(
                message = R.string.error_purchases_restored,
                positiveButton = R.string.button_ok
            )
        }
        observeInFragment(viewModel.showSignUpError) {
            hideLoadingScreen()
            showSimpleDialog(
                message = R.string.error_no_active_purchases,
                positiveButton = R.string.button_ok
            )
        }
    }

}
