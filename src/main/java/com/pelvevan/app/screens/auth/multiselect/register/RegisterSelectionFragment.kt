package com.pelvevan.app.screens.auth.multiselect.register

import actions.CloseClickAction
import actions.CredentialsClickAction
import actions.LoginButtonClickAction
import actions.OpenFlowAction
import actions.OpenSecondFlowAction
import actions.SignatureClickAction
import actions.SmartIdClickAction
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import databinding.FragmentRegisterSelectionBinding
import listeners.setOnDebouncedClick
import lt.betsafe.casino.R
import navigation.NavOptionsFactory
import navigation.NavigationUtils
import utils.observeFlow

class RegisterSelectionFragment :
    BaseFragment<RegisterSelectionViewModel, FragmentRegisterSelectionBinding>(
        FragmentRegisterSelectionBinding::inflate
    ) {
    /**
     * Resolved on first access, with synchronized initialization so only one instance is created.
     */
    override val viewModel: RegisterSelectionViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        pr.c_2.a(this, RegisterSelectionViewModel::class, null)
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model react each time the screen comes back to the foreground, not only on
        // first creation.
        viewModel.onResume()
    }

    override fun observeNavigation() {
        super.observeNavigation()

        // The super call keeps the base navigation handling in place; this adds the screen's own
        // events on top.
        observeFlow(viewModel.navigationEvents, ::handleNavigation)
    }

    private fun handleNavigation(navigation: RegisterSelectionViewModel.Navigation) {
        when (navigation) {
            RegisterSelectionViewModel.Navigation.Back ->
                NavigationUtils.navigateBack(findNavController(), this, null)
            RegisterSelectionViewModel.Navigation.ToManual -> findNavController()
                .navigate(
                    ActionOnlyNavDirections(R.id.to_manual),
                    NavOptionsFactory.create()
                )
            RegisterSelectionViewModel.Navigation.ToLogin -> findNavController()
                .navigate(ActionOnlyNavDirections(R.id.to_login),
                    NavOptionsFactory.create())
            // Both flow destinations are opened in Registration mode, the same ones the login
            // selection screen uses.
            RegisterSelectionViewModel.Navigation.ToFlowFirst -> findNavController()
                .navigate(
                    OpenFlowAction(FlowMode.RegistrationFlowMode),
                    NavOptionsFactory.create()
                )
            RegisterSelectionViewModel.Navigation.ToFlowSecond -> findNavController()
                .navigate(
                    OpenSecondFlowAction(FlowMode.RegistrationFlowMode),
                    NavOptionsFactory.create()
                )
        }
    }

    override fun bindClickListeners() {
        with(binding) {
            // Debounced clicks keep a fast double tap from sending several navigation events at
            // once.
            loginButton.setOnDebouncedClick(
                LoginButtonClickAction(this@RegisterSelectionFragment)
            )
            smartId.setOnDebouncedClick(SmartIdClickAction(this@RegisterSelectionFragment))
            credentials.setOnDebouncedClick(CredentialsClickAction(this@RegisterSelectionFragment))
            mSignature.setOnDebouncedClick(SignatureClickAction(this@RegisterSelectionFragment))
            closeButton.setOnDebouncedClick(CloseClickAction(this@RegisterSelectionFragment))
        }
    }
}
