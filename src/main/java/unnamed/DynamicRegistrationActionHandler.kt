/*
 * Turns each DynamicRegistrationViewModel navigation event into an action on the owning
 * DynamicRegistrationFragment. invoke is one when over the event type. Most branches look up the
 * fragment's NavController and navigate with right-slide options, and some go through
 * NavigationHelper or fragment.navigateTo instead. Back and Deposit act outside the navigation
 * graph: Back asks the view model for a step, and Deposit dismisses the enclosing dialog and opens
 * the main menu sheet. The handler keeps no state, so each call depends only on the event and the
 * fragment's current navigation position.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.pin.PinViewState
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import androidx.navigation.ActionOnlyNavDirections
import unnamed.DynamicRegistrationViewModel.NavigationEvent

class DynamicRegistrationActionHandler(
    private val fragment: DynamicRegistrationFragment
) : (DynamicRegistrationViewModel.NavigationEvent) -> Unit {

    override fun invoke(event: DynamicRegistrationViewModel.NavigationEvent) {
        when (event) {
            is DynamicRegistrationViewModel.NavigationEvent.Back -> {
                // Only a positive step is sent back to the view model; step 0 or a negative step
                // leaves the screen as it is. For example, backStepData with step 2 asks the view
                // model for step 2 of that configurationId.
                if (event.backStepData.step > 0L) {
                    fragment.viewModel.navigateToStep(
                        configurationId = event.backStepData.configurationId,
                        step = event.backStepData.step
                    )
                }
            }

            is DynamicRegistrationViewModel.NavigationEvent.Webview -> {
                val navController = fragment.findNavController()
                // The event's content goes into the url field, and its isBase64Html flag is passed
                // through as given.
                val data = InternalWebViewData(
                    url = event.content,
                    isBase64Html = event.isBase64Html
                )
                navController.navigate(
                    R.id.internalWebViewFragment,
                    InternalWebViewFragmentArgs(data).toBundle(),
                    slideNavOptions(SlideDirection.RIGHT, null, false, false)
                )
            }

            is DynamicRegistrationViewModel.NavigationEvent.Verification -> {
                // The re-verification's multi-select sheet is another version's, out of the build: its
                // verification screen is the sign-in graph's, where this screen is, opened as the
                // sign-in steps open it for the registration.
                fragment.findNavController().navigate(
                    R.id.toVerification,
                    bundleOf("registrationId" to event.registrationId, "onlyIdenfy" to event.onlyIdenfy)
                )
            }

            is DynamicRegistrationViewModel.NavigationEvent.Verigram -> {
                // Unlike Webview, only a URL is passed here, so InternalWebViewData uses its own
                // defaults for its other fields.
                fragment.findNavController().navigate(
                    R.id.internalWebViewFragment,
                    InternalWebViewFragmentArgs(InternalWebViewData(url = event.url)).toBundle(),
                    slideNavOptions(SlideDirection.RIGHT, null, false, false)
                )
            }

            DynamicRegistrationViewModel.NavigationEvent.Deposit -> {
                // If findParentDialog returns null, nothing is dismissed and the deposit sheet
                // still opens.
                findParentDialog(fragment)?.dismiss()

                // The sheet is shown on the activity's supportFragmentManager, not on a manager
                // owned by this fragment.
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                MainMenuBottomSheet.Launcher.showSheet(
                    fragmentManager = fragmentManager,
                    startDestination = MainMenuBottomSheet.StartDestination.Deposit
                )
            }

            DynamicRegistrationViewModel.NavigationEvent.Close -> {
                fragment.findNavController().closeScreen(fragment)
            }

            DynamicRegistrationViewModel.NavigationEvent.CreatePin -> {
                // Unlike the web view branches, these options pass R.id.nav_bottom_sheet_login as
                // the second argument instead of null.
                NavigationHelper.navigate(
                    fragment.findNavController(),
                    ToCreatePin(PinViewState.CreateState),
                    slideNavOptions(SlideDirection.RIGHT, R.id.nav_bottom_sheet_login, false, false)
                )
            }

            DynamicRegistrationViewModel.NavigationEvent.DynamicLogin -> {
                // LOGIN and REGISTRATION open the same ToDynamicRegistration destination and
                // differ only in the flow mode argument.
                fragment.navigateTo(
                    (ToDynamicRegistration(flowMode = DynamicFlowMode.LOGIN))
                )
            }

            DynamicRegistrationViewModel.NavigationEvent.DynamicRegister -> {
                fragment.navigateTo(
                    (ToDynamicRegistration(flowMode = DynamicFlowMode.REGISTRATION))
                )
            }

            is NavigationEvent.Empty -> {
                fragment.findNavController()
            }

            DynamicRegistrationViewModel.NavigationEvent.ForgotPassword -> {
                val navController = fragment.findNavController()
                val forgotPasswordOptions = slideNavOptions(SlideDirection.RIGHT, null, false, false)
                // The forgot-password action runs only when NavigationHelper.canNavigate accepts
                // it from the current destination; otherwise the event is dropped without any
                // feedback.
                if (NavigationHelper.canNavigate(
                        navController,
                        R.id.moveToForgotPasswordFragment
                    )
                ) {
                    val bundle = Bundle()
                    bundle.putString("email", "")
                    navController.navigate(
                        R.id.moveToForgotPasswordFragment,
                        bundle,
                        forgotPasswordOptions
                    )
                }
            }

            DynamicRegistrationViewModel.NavigationEvent.Login -> {
                // For the one brand this check singles out, Login pops the back stack when the
                // current destination is dynamicRegistrationFragment, and otherwise pushes
                // toDynamicLogin. Every other brand navigates with the plain toLogin action.
                if (Brand.current() != Brand.Betsafe) {
                    fragment.navigateTo(ActionOnlyNavDirections(R.id.toLogin))
                } else {
                    val currentDestinationId = fragment.findNavController().currentDestination?.id
                    if (currentDestinationId == R.id.dynamicRegistrationFragment) {
                        fragment.findNavController().popBackStack()
                    } else {
                        fragment.navigateTo(ActionOnlyNavDirections(R.id.toDynamicLogin))
                    }
                }
            }

            is DynamicRegistrationViewModel.NavigationEvent.SuggestFingerprint -> {
                val navController = fragment.findNavController()
                // Carries the event's loginData into the biometric setup screen through the
                // generated directions.
                NavigationHelper.navigate(
                    navController,
                    ActionLoginFragmentToEnableBiometricFragment(event.loginData),
                    slideNavOptions(SlideDirection.RIGHT, R.id.nav_bottom_sheet_login, false, false)
                )
            }

            NavigationEvent.Support -> {
                val navController = fragment.findNavController()
                // The support page URL is read from the view model's appConfig.contactUrl at the
                // moment the event is handled, not taken from the event.
                navController.navigate(
                    R.id.internalWebViewFragment,
                    InternalWebViewFragmentArgs(InternalWebViewData(url = fragment.viewModel.appConfig.contactUrl)).toBundle(),
                    slideNavOptions(SlideDirection.RIGHT, R.id.nav_bottom_sheet_login, false, false)
                )
            }
        }
    }
}
