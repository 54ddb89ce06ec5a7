package com.pelvevan.app.screens.auth.multiselect.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentLoginSelectionBinding
import com.pelvevan.app.screens.pin.PinViewState
import com.pelvevan.domain.models.AppError
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BankIdClickHandler
import unnamed.BaseFragment
import unnamed.ContainerHost
import unnamed.EmailClickHandler
import unnamed.FlowModeArgs
import unnamed.HelpClickHandler
import unnamed.InsetsListener
import unnamed.LoginSelectionClickHandler
import unnamed.MobileIdClickHandler
import unnamed.ScreenRouter
import unnamed.SlideDirection
import unnamed.SlideTransition
import unnamed.SmartIdClickHandler
import unnamed.ToCreatePinAction
import unnamed.ToDynamicRegistration
import unnamed.ToSmartIdFlow
import unnamed.ToTermsDirections
import unnamed.buildNavOptions
import unnamed.canNavigate
import unnamed.findHostAncestor
import unnamed.launchCollectFlow
import unnamed.navigateBack
import unnamed.navigateDestination
import unnamed.navigateSafe
import unnamed.setOnSafeClickListener
import unnamed.toNavOptions
import unnamed.toNavOptionsBuilder
import unnamed.toSimpleNavOptions

class LoginSelectionFragment :
    BaseFragment<LoginSelectionViewModel, FragmentLoginSelectionBinding>(
        bindingInflater = FragmentLoginSelectionBinding::inflate
    ) {

    override val viewModel: LoginSelectionViewModel by viewModel()

    /**
     * Each button gets its own handler that holds this fragment; the safe listener wraps every
     * click.
     */
    override fun setupViews() {
        initInsets()
        with(binding) {
            bankIdButton.setOnSafeClickListener(BankIdClickHandler(this@LoginSelectionFragment))

            smartIdButton.setOnSafeClickListener(SmartIdClickHandler(this@LoginSelectionFragment))

            mobileIdButton.setOnSafeClickListener(MobileIdClickHandler(this@LoginSelectionFragment))

            loginButton.setOnSafeClickListener(LoginSelectionClickHandler(this@LoginSelectionFragment))

            helpButton.setOnSafeClickListener(HelpClickHandler(this@LoginSelectionFragment))

            emailIcon.setOnSafeClickListener(EmailClickHandler(this@LoginSelectionFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not once, so the view model is told each time the screen becomes
        // visible again, including on return from a pushed screen.
        viewModel.onLoginSelectionScreenOpen()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each navigation event maps to exactly one route; the when must cover every Navigation
        // type.
        launchCollectFlow(viewModel.navigation) { destination ->
            when (destination) {
                LoginSelectionViewModel.Navigation.CloseDestination -> {
                    // Close goes back from this screen, passing null as the result.
                    findNavController().navigateBack(this, null)
                }
                LoginSelectionViewModel.Navigation.RegisterDestination -> {
                    // In a container host, registration opens inside this nav graph; otherwise the
                    // activity must take over.
                    if (findHostAncestor() is ContainerHost) {
                        findNavController().navigateDestination(
                            destination = ToDynamicRegistration(DynamicFlowMode.REGISTRATION),
                            navOptions = SlideDirection.RIGHT.toNavOptionsBuilder(null, false, false)
                        )
                    } else {
                        // Outside a container host this screen is popped first, then the activity
                        // shows verification through its router, so this screen is not left on the
                        // stack under it.
                        findNavController().navigateBack(this, null)
                        (requireActivity() as ScreenRouter).showDefault(
                            fragmentManager = requireActivity().supportFragmentManager,
                            destination = ScreenRouter.Destination.Verification,
                        )
                    }
                }
                LoginSelectionViewModel.Navigation.SmartIdDestination -> {
                    // Smart-ID and the FlowModeArgs route both start in Login mode.
                    findNavController().navigateDestination(
                        destination = ToSmartIdFlow(FlowMode.LoginFlowMode),
                        navOptions = SlideDirection.RIGHT.toNavOptionsBuilder(null, false, false)
                    )
                }
                LoginSelectionViewModel.Navigation.MsignatureDestination -> {
                    findNavController().navigateDestination(
                        destination = FlowModeArgs(FlowMode.LoginFlowMode),
                        navOptions = SlideDirection.RIGHT.toNavOptionsBuilder(null, false, false)
                    )
                }
                LoginSelectionViewModel.Navigation.EmailDestination -> {
                    // Email and locked routes navigate by action id, so the nav controller is
                    // passed in to build the options.
                    val navController = findNavController()
                    navController.navigateSafe(
                        actionId = R.id.action_loginSelectionFragment_to_emailLoginFragment,
                        args = bundleOf(),
                        navOptions = SlideDirection.RIGHT.toNavOptions(null, false, false, navController)
                    )
                }
                LoginSelectionViewModel.Navigation.LockedDestination -> {
                    val navController = findNavController()
                    navController.navigateSafe(
                        actionId = R.id.action_loginSelectionFragment_to_accountLockedFragment,
                        args = bundleOf(),
                        navOptions = SlideDirection.RIGHT.toSimpleNavOptions(null, false, navController)
                    )
                }
                is LoginSelectionViewModel.Navigation.TermsDestination -> {
                    findNavController().navigateDestination(
                        destination = ToTermsDirections(destination.mode),
                        navOptions = buildNavOptions(SlideTransition(SlideDirection.RIGHT, null, false))
                    )
                }
                LoginSelectionViewModel.Navigation.CreatePinDestination -> {
                    // The create-PIN route passes R.id.landingFragment as the first option, unlike
                    // the other routes, which pass null.
                    findNavController().navigateDestination(
                        destination = ToCreatePinAction(PinViewState.CreateState),
                        navOptions = SlideDirection.RIGHT.toNavOptionsBuilder(R.id.landingFragment, false, false)
                    )
                }
                is LoginSelectionViewModel.Navigation.VerificationDestination -> {
                    val navController = findNavController()
                    // The action id is checked before navigating, so a repeated emission after the
                    // screen has moved on does nothing instead of throwing.
                    if (navController.canNavigate(R.id.action_loginSelectionFragment_to_AuthCacheVerification)) {
                        navController.navigate(
                            R.id.action_loginSelectionFragment_to_AuthCacheVerification,
                            Bundle().apply {
                                // These bundle keys must match the argument names declared for the
                                // verification destination.
                                putInt("registrationId", destination.registrationId)
                                putBoolean("onlyIdenfy", destination.onlyIdenfy)
                            },
                            null,
                        )
                    }
                }
            }
        }

        // Each error case maps to its own report; a new ErrorType subclass needs its own branch
        // here.
        launchCollectFlow(viewModel.errors) { appError ->
            when (appError) {
                is LoginSelectionViewModel.ErrorType.OtherError -> {
                    reportError(appError.throwable)
                }
                is LoginSelectionViewModel.ErrorType.UnderageError -> {
                    // The underage case is rebuilt as a network error with local title and message
                    // strings, keeping only the original code and fixing serverCode at 0.
                    reportError(
                        AppError.NetworkError(
                            title = resolveFormattedString("mobile_id_login_failed"),
                            message = resolveFormattedString("player_underage"),
                            code = (appError.throwable as AppError.NetworkError).code,
                            serverCode = 0,
                        )
                    )
                }
            }
        }
    }

    // Window insets are handled here only when the screen is hosted in a container
    private fun initInsets() {
        // The listener and the request only run when a container host is found, so the same layout
        // needs no extra padding when shown elsewhere.
        if (findHostAncestor() is ContainerHost) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(this))
            // Insets are requested again at once so the new listener gets current values without
            // waiting for the next layout pass.
            ViewCompat.requestApplyInsets(binding.root)
        }
    }
}
