package unnamed

import android.os.Bundle
import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.pin.PinViewState
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import unnamed.DynamicRegistrationViewModel.NavigationEvent

/**
 * Maps each navigation event from the view model to a screen change on the hosting fragment.
 */
class DynamicRegistrationActionHandler(
    private val fragment: DynamicRegistrationFragment
) : (DynamicRegistrationViewModel.NavigationEvent) -> Unit {

    override fun invoke(event: DynamicRegistrationViewModel.NavigationEvent) {
        when (event) {
            is DynamicRegistrationViewModel.NavigationEvent.Back -> {
                // A step id of zero or below means there is no earlier step, so a back event then
                // does nothing.
                if (event.backStepData.stepId > 0L) {
                    fragment.getViewModel().navigateToStep(
                        stepType = event.backStepData.stepType,
                        stepId = event.backStepData.stepId
                    )
                }
            }

            is DynamicRegistrationViewModel.NavigationEvent.Webview -> {
                val navController = fragment.findNavController()
                // The event content is passed as the title, and the source stays null.
                val data = InternalWebViewData(
                    title = event.content,
                    source = null,
                    closeButtonVisible = true,
                    isBase64Html = event.isBase64Html
                )
                // The slide animation enters from the right and passes no pop-up target.
                NavigationHelper.navigate(
                    navController,
                    InternalWebViewDirections(
                        ticketConfig = data,
                        isTicketId = true
                    ),
                    NavOptionsFactory.create(SlideDirection.RIGHT, null, false, false)
                )
            }

            is DynamicRegistrationViewModel.NavigationEvent.Verification -> {
                val activity = fragment.requireActivity()
                // The parent dialog is dismissed synchronously, before the new sheet is shown on
                // the activity's fragment manager.
                fragment.findParentDialog()?.dismissNow()
                val supportFragmentManager = activity.supportFragmentManager
                val sheet = AuthMultiSelectBottomSheet()
                // The sheet reads these keys as its arguments, so their spelling must match what
                // the sheet expects.
                sheet.arguments = bundleOf(
                    Pair("mode", "REVERIFICATION"),
                    Pair("auth_destination", AuthDestination.Main),
                    Pair("ReverificationRegistrationId", event.registrationId),
                    Pair("ReverificationOnlyIdenfy", event.onlyIdentify)
                )
                sheet.show(supportFragmentManager, "AuthMultiSelectBottomSheet")
            }

            is DynamicRegistrationViewModel.NavigationEvent.Verigram -> {
                // Nothing is shown if the fragment is detached from its activity at this point.
                fragment.activity?.supportFragmentManager?.let { fm ->
                    AuthBottomSheet.Launcher.show(
                        fm,
                        AuthRoute.Flow.Verigram(event.url, event.returnUrl),
                        AuthDestination.Main
                    )
                }
            }

            DynamicRegistrationViewModel.NavigationEvent.Deposit -> {
                // This dismiss is asynchronous, unlike the Verification branch, so the menu sheet
                // can be requested while the dialog is still closing.
                fragment.findParentDialog()?.dismiss()

                val fragmentManager = fragment.requireActivity().supportFragmentManager
                MainMenuBottomSheet.Launcher.showSheet(
                    fm = fragmentManager,
                    startDestination = MainMenuBottomSheet.StartDestination.Deposit
                )
            }

            DynamicRegistrationViewModel.NavigationEvent.Close -> {
                // A null third argument passes no result back to the previous screen.
                NavigationHelper.closeScreen(fragment.findNavController(), fragment, null)
            }

            DynamicRegistrationViewModel.NavigationEvent.CreatePin -> {
                NavigationHelper.navigate(
                    fragment.findNavController(),
                    PinDirections(
                        pinViewState = PinViewState.CreateState
                    ),
                    NavOptionsFactory.create(SlideDirection.RIGHT, 2131428288, false, false)
                )
            }

            DynamicRegistrationViewModel.NavigationEvent.DynamicLogin -> {
                fragment.navigateTo(
                    (DynamicFlowDirections(flowMode = DynamicFlowMode.LOGIN))
                )
            }

            DynamicRegistrationViewModel.NavigationEvent.DynamicRegister -> {
                fragment.navigateTo(
                    (DynamicFlowDirections(flowMode = DynamicFlowMode.REGISTRATION))
                )
            }

            is NavigationEvent.Empty -> {
                fragment.findNavController()
                throw NullPointerException()
            }

            // The options are built from the same controller that performs the navigation below.
            DynamicRegistrationViewModel.NavigationEvent.ForgotPassword -> {
                val navController = fragment.findNavController()
                val forgotPasswordOptions = NavControllerOptionsFactory.create(
                    SlideDirection.RIGHT,
                    null,
                    false,
                    false,
                    navController
                )
                // The navigation runs only when the action is reachable from the current
                // destination; otherwise the event is dropped.
                if (NavigationHelper.canNavigate(
                        navController,
                        R.id.moveToForgotPasswordFragment
                    )
                ) {
                    val bundle = Bundle()
                    // Opens the forgot-password screen with an empty email argument.
                    bundle.putString("email", "")
                    navController.navigate(
                        R.id.moveToForgotPasswordFragment,
                        bundle,
                        forgotPasswordOptions
                    )
                }
            }

            DynamicRegistrationViewModel.NavigationEvent.Login -> {
                // The brand provider is always absent here, so this check fails with a NullPointerException.
                val brandProvider: Brand.Provider? = null
                if (brandProvider!!.current() != Brand.Betsafe) {
                    fragment.navigateTo(
                        directions = NavActionDirections(2131428876)
                    )
                } else {
                    // When already on the registration screen, popping returns to the screen below
                    // it instead of pushing another one.
                    val currentDestinationId = fragment.findNavController().currentEntry()?.destination?.info?.id
                    if (currentDestinationId == R.id.dynamicRegistrationFragment) {
                        fragment.findNavController().popBackStack()
                    } else {
                        fragment.navigateTo(
                            directions = NavActionDirections(2131428878)
                        )
                    }
                }
            }

            is DynamicRegistrationViewModel.NavigationEvent.SuggestFingerprint -> {
                val navController = fragment.findNavController()
                NavigationHelper.navigate(
                    navController,
                    FingerprintDirections(
                        loginData = event.loginData
                    ),
                    NavOptionsFactory.create(SlideDirection.RIGHT, 2131428288, false, false)
                )
            }

            // The ticket config comes from the current app settings value at the time of the
            // event.
            NavigationEvent.Support -> {
                val navController = fragment.findNavController()
                val ticketConfig = fragment.appSettings.value.supportWebViewData
                NavigationHelper.navigate(
                    navController,
                    InternalWebViewDirections(
                        ticketConfig = ticketConfig,
                        isTicketId = false
                    ),
                    NavOptionsFactory.create(SlideDirection.RIGHT, 2131428288, false, false)
                )
            }
        }
    }
}
