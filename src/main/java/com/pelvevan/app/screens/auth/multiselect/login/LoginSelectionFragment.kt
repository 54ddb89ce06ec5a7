/*
 * Shows the login-method selection screen and turns the view model's navigation and error events
 * into screen transitions and error reports. setupViews attaches a click handler to each button,
 * and each handler receives this fragment. observeViewModel collects two streams: navigation,
 * which maps each LoginDestination to a navigation call, and loginErrors, which goes to
 * reportError. Whether the host ancestor is a ScreenRouter.RouteMarker decides two things: whether
 * this screen applies insets itself, and whether registration stays in this navigation graph or
 * goes to the activity's router.
 */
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
import unnamed.DynamicFlowArgs
import unnamed.EmailClickHandler
import unnamed.FlowModeArgs
import unnamed.HelpClickHandler
import unnamed.PaddingInsetsListener
import unnamed.LoginSelectionClickHandler
import unnamed.MobileIdClickHandler
import unnamed.ScreenRouter
import unnamed.SlideDirection
import unnamed.SlideTransition
import unnamed.SmartIdClickHandler
import unnamed.SmartIdDirection
import unnamed.ToCreatePin
import unnamed.ToTermsDirections
import unnamed.buildNavOptions
import unnamed.canNavigate
import unnamed.findHostAncestor
import unnamed.navigateBack
import unnamed.navigateSafe
import unnamed.observeInFragment
import unnamed.safeNavigate
import unnamed.setOnSafeClickListener
import unnamed.showDefault
import unnamed.slideNavOptions

class LoginSelectionFragment :
    BaseFragment<LoginViewModel3, FragmentLoginSelectionBinding>(
        bindingInflater = FragmentLoginSelectionBinding::inflate
    ) {

    /**
     * The view model comes from Koin's viewModel() delegate, scoped to this fragment.
     */
    override val viewModel: LoginViewModel3 by viewModel()

    override fun setupViews() {
        // initInsets reads binding.root, so it relies on the binding being inflated when
        // setupViews runs.
        initInsets()
        with(binding) {
            // Every button uses setOnSafeClickListener, and each gets its own handler bound to
            // this fragment.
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
        // This runs on every resume, not only on first display, so returning from a pushed screen
        // notifies the view model again.
        viewModel.onLoginSelectionScreenOpen()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(this, viewModel.navigation) { destination ->
            when (destination) {
                LoginViewModel3.LoginDestination.Close -> {
                    // Pops this fragment and passes a null result.
                    findNavController().navigateBack(this, null)
                }
                LoginViewModel3.LoginDestination.Register -> {
                    // This is the same host check as initInsets. When the screen is inside a
                    // RouteMarker host, registration continues in this graph through
                    // DynamicFlowArgs with REGISTRATION mode.
                    if (findHostAncestor() is ScreenRouter.RouteMarker) {
                        findNavController().safeNavigate(
                            DynamicFlowArgs(DynamicFlowMode.REGISTRATION),
                            slideNavOptions(SlideDirection.RIGHT, null, false, false)
                        )
                    } else {
                        // This fragment is popped before the activity is asked to show
                        // Verification. The cast requires the activity to implement ScreenRouter,
                        // otherwise it throws ClassCastException.
                        findNavController().navigateBack(this, null)
                        (requireActivity() as ScreenRouter).showDefault(
                            fragmentManager = requireActivity().supportFragmentManager,
                            destination = ScreenRouter.Destination.Verification(null, null),
                        )
                    }
                }
                LoginViewModel3.LoginDestination.SmartId -> {
                    // Smart-ID opens with FlowMode.LoginFlowMode as its argument, sliding in from
                    // the right.
                    findNavController().safeNavigate(
                        SmartIdDirection(FlowMode.LoginFlowMode),
                        slideNavOptions(SlideDirection.RIGHT, null, false, false)
                    )
                }
                LoginViewModel3.LoginDestination.Msignature -> {
                    // The Msignature destination gets the same LoginFlowMode, wrapped in
                    // FlowModeArgs.
                    findNavController().safeNavigate(
                        FlowModeArgs(FlowMode.LoginFlowMode),
                        slideNavOptions(SlideDirection.RIGHT, null, false, false)
                    )
                }
                LoginViewModel3.LoginDestination.Email -> {
                    val navController = findNavController()
                    // Email and Locked navigate by action id with an empty bundle, through
                    // navigateSafe instead of safeNavigate.
                    navController.navigateSafe(
                        R.id.action_loginSelectionFragment_to_emailLoginFragment,
                        bundleOf(),
                        SlideDirection.RIGHT,
                    )
                }
                LoginViewModel3.LoginDestination.Locked -> {
                    val navController = findNavController()
                    navController.navigateSafe(
                        R.id.action_loginSelectionFragment_to_accountLockedFragment,
                        bundleOf(),
                        SlideDirection.RIGHT,
                    )
                }
                is LoginViewModel3.LoginDestination.Terms -> {
                    // Terms forwards destination.mode and builds its options from a
                    // SlideTransition rather than slideNavOptions.
                    findNavController().safeNavigate(
                        ToTermsDirections(destination.mode),
                        buildNavOptions(SlideTransition(SlideDirection.RIGHT, null, false))
                    )
                }
                LoginViewModel3.LoginDestination.CreatePin -> {
                    // Unlike the other branches, this one passes R.id.landingFragment in the slot
                    // where they pass null.
                    findNavController().safeNavigate(
                        ToCreatePin(PinViewState.CreateState),
                        slideNavOptions(SlideDirection.RIGHT, R.id.landingFragment, false, false)
                    )
                }
                is LoginViewModel3.LoginDestination.Verification -> {
                    val navController = findNavController()
                    // The action is checked first because NavController.navigate throws
                    // IllegalArgumentException for an action the current destination doesn't have.
                    // If the check fails, the event is dropped with no error.
                    if (navController.canNavigate(R.id.action_loginSelectionFragment_to_AuthCacheVerification)) {
                        navController.navigate(
                            R.id.action_loginSelectionFragment_to_AuthCacheVerification,
                            Bundle().apply {
                                // The keys "registrationId" and "onlyIdenfy" must match the
                                // argument names the target destination reads.
                                putInt("registrationId", destination.registrationId)
                                putBoolean("onlyIdenfy", destination.onlyIdenfy)
                            },
                            null,
                        )
                    }
                }
            }
        }

        observeInFragment(this, viewModel.loginErrors) { appError ->
            when (appError) {
                is LoginViewModel3.LoginError.Other -> {
                    // Errors other than Underage are reported unchanged.
                    reportError(appError.throwable)
                }
                is LoginViewModel3.LoginError.Underage -> {
                    // Underage is rewritten as a new NetworkError with resolved title and message
                    // strings. Only code is copied from the original, and dataCode is fixed at 0.
                    // The cast throws if the throwable is not an AppError.NetworkError.
                    reportError(
                        AppError.NetworkError(
                            title = resolveFormattedString("mobile_id_login_failed"),
                            message = resolveFormattedString("player_underage"),
                            code = (appError.throwable as AppError.NetworkError).code,
                            dataCode = 0,
                        )
                    )
                }
            }
        }
    }

    // Window insets are handled here only when the screen is hosted in a container
    private fun initInsets() {
        if (findHostAncestor() is ScreenRouter.RouteMarker) {
            // Without this listener, a hosted screen would get no padding for system bars.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, PaddingInsetsListener())
            // requestApplyInsets triggers an insets dispatch right away, so the new listener
            // doesn't wait for a later layout pass to run.
            ViewCompat.requestApplyInsets(binding.root)
        }
    }
}
