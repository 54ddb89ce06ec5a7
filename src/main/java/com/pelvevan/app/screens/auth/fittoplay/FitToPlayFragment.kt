/*
 * Shows a fixed error screen for a failed fit-to-play check. Its close cross logs out, and a
 * second button opens a URL from UrlConfig in a browser. Everything else is driven by navigation
 * events from the view model: Finished closes the screen, while SuggestFingerprint and Terms open
 * their destinations with a rightward slide.
 */
package com.pelvevan.app.screens.auth.fittoplay

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModel4
import unnamed.FitToPlayArgs as FitToPlayFragmentArgs
import unnamed.FitToPlayToFingerprintAction
import unnamed.FitToPlayToTermsAction
import unnamed.SlideDirection
import unnamed.UrlConfig
import unnamed.closeScreen
import unnamed.navigateSafely
import unnamed.observeInFragment
import unnamed.slideNavOptions

class FitToPlayFragment : BaseFragment<FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    private val args by navArgs<FitToPlayFragmentArgs>()

    internal val fitToPlayViewModel by viewModel<FitToPlayViewModel>()
    /**
     * Returning the Koin-provided instance makes the base fragment work with the same view model
     * whose navigation stream is observed below.
     */
    override fun getViewModel(): BaseViewModel4 = fitToPlayViewModel

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(fitToPlayViewModel.navigation, ::handleNavigation)
    }

    /**
     * This is an expression body over a sealed class, so the when must be exhaustive; adding a
     * Navigation subclass will not compile until a branch is added here.
     */
    private fun handleNavigation(navigation: FitToPlayViewModel.Navigation) = when (navigation) {
        FitToPlayViewModel.Navigation.Finished -> findNavController().closeScreen(this)
        is FitToPlayViewModel.Navigation.SuggestFingerprint -> {
            // Passes the possibly null login data along; unlike the Terms branch, no pop-to
            // destination is given.
            findNavController().navigateSafely(
                FitToPlayToFingerprintAction(navigation.loginData),
                slideNavOptions(SlideDirection.RIGHT, null, false, false)
            )
        }
        is FitToPlayViewModel.Navigation.Terms -> {
            findNavController().navigateSafely(
                FitToPlayToTermsAction(navigation.mode),
                // pops back to the given destination id
                slideNavOptions(SlideDirection.RIGHT, R.id.nav_bottom_sheet_login, false, false)
            )
        }
    }

    override fun setupViews() {
        // The cross calls logout on the view model, which itself posts Finished, so closing leads
        // to closeScreen through handleNavigation.
        showErrorContent(
            imageResId = R.drawable.ic_error_access_denied,
            imageContentDescription = R.string.scr_error_smth_wrong,
            title = R.string.scr_auth_fit_to_play_title,
            description = R.string.scr_auth_fit_to_play_failed_check_description,
            crossAction = fitToPlayViewModel::logout,
            actionButtonText = R.string.scr_auth_common_try_logout_button,
            secondButtonText = R.string.scr_error_button,
            secondButtonAction = ::navWebUrl
        )
    }

    /** Opens the operator's responsible-gambling page in the browser. */
    private fun navWebUrl() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(get<UrlConfig>().urlResponsibleGambling)))
}
