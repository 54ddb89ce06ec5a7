/*
 * A screen of sign-in and sign-up options. Taps go to click-action objects, and the screen moves
 * only when its view model emits a navigation event. onResume notifies the view model through
 * onEnter each time the screen becomes visible. observeViewModel routes navigationEvents into
 * handleNavigation, which maps each case either to a back step or to a slide-right transition.
 * Both flow destinations receive a "mode" argument holding FlowMode.RegistrationFlowMode, so they
 * are opened for registration rather than login.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import actions.CloseClickAction
import actions.CredentialsClickAction
import actions.LoginButtonClickAction
import actions.SignatureClickAction
import actions.SmartIdClickAction
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentRegisterSelectionBinding
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.SlideDirection
import unnamed.navigateBack
import unnamed.observeFlow
import unnamed.setOnSafeClickListener
import unnamed.slideNavOptions

class RegisterSelectionFragment :
    BaseFragment<RegisterSelectionViewModel, FragmentRegisterSelectionBinding>(
        FragmentRegisterSelectionBinding::inflate
    ) {
    /**
     * Koin provides this view model, scoped to this fragment.
     */
    override val viewModel: RegisterSelectionViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from a pushed destination, not only on
        // first display.
        viewModel.onEnter()
    }

    override fun observeViewModel() {
        // The base observers are registered before this screen adds its own.
        super.observeViewModel()

        // Each emitted Navigation value is passed to handleNavigation.
        observeFlow(viewModel.navigationEvents, ::handleNavigation)
    }

    private fun handleNavigation(navigation: RegisterSelectionViewModel.Navigation) {
        when (navigation) {
            RegisterSelectionViewModel.Navigation.Back ->
                findNavController().navigateBack(this, null)
            // All four forward cases use the same slideNavOptions(RIGHT, null, false, false).
            // ToManual and ToLogin carry no arguments.
            RegisterSelectionViewModel.Navigation.ToManual -> findNavController()
                .navigate(
                    ActionOnlyNavDirections(R.id.to_manual),
                    slideNavOptions(SlideDirection.RIGHT, null, false, false)
                )
            RegisterSelectionViewModel.Navigation.ToLogin -> findNavController()
                .navigate(ActionOnlyNavDirections(R.id.to_login),
                    slideNavOptions(SlideDirection.RIGHT, null, false, false))
            // The "mode" key must match the argument name declared by the target destination, or
            // the mode is not received.
            RegisterSelectionViewModel.Navigation.ToFlowFirst -> findNavController()
                .navigate(
                    R.id.to_smartid, bundleOf("mode" to FlowMode.RegistrationFlowMode),
                    slideNavOptions(SlideDirection.RIGHT, null, false, false)
                )
            RegisterSelectionViewModel.Navigation.ToFlowSecond -> findNavController()
                .navigate(
                    R.id.to_MsignatureStateMachine, bundleOf("mode" to FlowMode.RegistrationFlowMode),
                    slideNavOptions(SlideDirection.RIGHT, null, false, false)
                )
        }
    }

    /**
     * Each click action receives this fragment, so the fragment is the context for the tap
     * handling.
     */
    override fun setupViews() {
        with(binding) {
            loginButton.setOnSafeClickListener(
                LoginButtonClickAction(this@RegisterSelectionFragment)
            )
            smartId.setOnSafeClickListener(SmartIdClickAction(this@RegisterSelectionFragment))
            credentials.setOnSafeClickListener(CredentialsClickAction(this@RegisterSelectionFragment))
            mSignature.setOnSafeClickListener(SignatureClickAction(this@RegisterSelectionFragment))
            // The close button is wired to CloseClickAction, just like the option buttons above.
            closeButton.setOnSafeClickListener(CloseClickAction(this@RegisterSelectionFragment))
        }
    }
}
