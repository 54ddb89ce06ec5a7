/*
 * Hosts the OTP screen as a Compose view inside a fragment. The view model is built with the
 * OTPData taken from the navigation arguments. The screen renders through OtpScreenContent.
 * Navigation actions come back from the view model through navEvents, which the fragment observes
 * once its view exists.
 */
package com.pelvevan.app.screens.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.OTPFragmentArgs
import unnamed.navigateBack
import unnamed.observeInFragment

class OTPFragment : Fragment() {

    /**
     * The lazy delegate reads navArgs only on first access, which happens inside setContent after
     * the fragment has its arguments, so the view model receives the parsed OTPFragmentArgs' payment.
     */
    private val viewModel: OtpViewModel by inject { parametersOf(navArgs.otpData) }
    /**
     * The navArgs delegate parses this from the fragment's arguments bundle, so it must not be
     * read before arguments are attached.
     */
    val navArgs by navArgs<OTPFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition stays alive until the view tree's lifecycle owner is destroyed, so
            // it is released with the fragment's view rather than on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OtpScreenContent(viewModel)
            }
        }
    }

    /**
     * Subscribes to navEvents after the view is created, and each emitted ScreenAction is routed
     * to handleNavigation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.navEvents, ::handleNavigation)
    }

    /**
     * Maps each ScreenAction to a navigation call. Back is the only case here, and it is delegated
     * to navigateBack using this fragment's NavController.
     */
    private fun handleNavigation(navigation: OtpViewModel.ScreenAction) {
        when (navigation) {
            OtpViewModel.ScreenAction.Back -> findNavController().navigateBack(this)
        }
    }
}
