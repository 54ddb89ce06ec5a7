/*
 * Shows a lock screen built from the shared error-content layout, with two buttons whose taps go
 * to the view model, and pops an OK alert when the view model reports restored purchases or no
 * active purchases. Before each alert, the host activity's global progress indicator is hidden.
 */
package com.pelvevan.app.screens.auth.lock

import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AlertDialogBuilder
import unnamed.AuthLockViewModel
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.observeInFragment

class AuthLockFragment : BaseViewBindingFragment<AuthLockViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    /**
     * Koin resolves the view model lazily, on first access.
     */
    override val viewModel: AuthLockViewModel by viewModel()

    override fun setupViews() {
        showErrorContent(
            iconRes = R.drawable.logo_img,
            iconTintRes = R.color.colorTextTertiary,
            titleRes = R.string.authLock_title,
            descriptionRes = R.string.authLock_desc,
            buttonRes = R.string.authLock_button,
            onClick = {
                viewModel.onSchedulingClicked()
            },
            secondaryButtonText = R.string.authLock_button_secondary,
            onSecondaryClick = {
                viewModel.onViewMembershipClicked()
            }
        )
    }

    override fun observeViewModel() {
        // Calling super keeps any observers the base fragment registers.
        super.observeViewModel()
        // If the activity is not a BaseScreen, the safe cast yields null and the progress
        // indicator is left unchanged, but the alert still shows.
        observeInFragment(viewModel.showResult) {
            (activity as? BaseScreen<*, *>)?.setGlobalProgressVisible(false)
            AlertDialogBuilder.showAlertDialog(
                requireContext(),
                message = resolveString(R.string.error_purchases_restored),
                positiveText = resolveString(R.string.button_ok)
            )
        }
        observeInFragment(viewModel.showSignUpError) {
            (activity as? BaseScreen<*, *>)?.setGlobalProgressVisible(false)
            AlertDialogBuilder.showAlertDialog(
                requireContext(),
                message = resolveString(R.string.error_no_active_purchases),
                positiveText = resolveString(R.string.button_ok)
            )
        }
    }

}
