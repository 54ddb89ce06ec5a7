/*
 * Hosts the sign-in screens in a dialog with its own nested navigation graph. The parcelable
 * "mode" argument picks the start screen and its arguments, and "auth_destination" is passed to
 * the view model through Koin parameters. Launcher and newInstance put both arguments in one
 * bundle, so every getter that calls requireArguments needs that bundle to be set first. Back and
 * dismiss go through backInSignIn, which lets the visible child screen handle them before the
 * sheet pops its nested stack or closes.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.pelvevan.app.databinding.BottomSheetAuthBinding
import com.pelvevan.app.screens.auth.fittoplay.FitToPlayFragment
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogAction
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogFragment
import com.pelvevan.app.screens.mainmenu.main.kycerror.KycErrorFragment
import com.pelvevan.app.screens.mainmenu.main.kycerror.KycErrorViewModel
import com.pelvevan.app.screens.pin.PinViewState
import com.pelvevan.app.screens.terms.main.TermsMainFragment
import com.pelvevan.domain.models.auth.TermsMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * The RouteMarker contract is met by the nav host and graph ids, getStartDestinationId and
 * getNavArguments; the screen that opens comes from the mode argument.
 */
class AuthBottomSheet : BaseBindingDialogFragment<BaseViewModel, BottomSheetAuthBinding>(
    BottomSheetAuthBinding::inflate
), ScreenRouter.RouteMarker {

    /**
     * The nested NavHost inside the sheet's layout that the auth graph is loaded into.
     */
    override val navHostId: Int = R.id.settingsNestedNavHost
    override val graphId: Int = R.navigation.auth_navigation

    /**
     * Supplies supportUrl and helpUrl for the two web view destinations in getNavArguments.
     */
    private val dataSource by inject<Navigator>()
    private val repository by inject<UiConfig>()

    private val interactor by inject<UserSession>()

    /**
     * This is a lazy Koin delegate, so buildDestinationState runs on first access and needs the
     * arguments bundle set by then.
     */
    override val viewModel: BaseViewModel by viewModel<ScopedViewModel> { buildDestinationState() }

    override fun onBindingReady() {
        repository
    }

    /**
     * Back and cancel do not simply close the sheet. They use the same child-first handling as the
     * other sign-in sheets.
     */
    override fun dismissIfCancelable() = backInSignIn()

    /**
     * Returns the arguments for the start screen picked in getStartDestinationId, matched on the
     * same mode. Null means the start screen opens without arguments.
     */
    override fun getNavArguments(): Bundle? {
        when (val mode = mode) {
            is ScreenRouter.Destination.Limit -> {
                // The limits list is turned into an array because the generated args class takes
                // an array.
                return ActiveLimitsFragmentArgs(mode.limits.toTypedArray()).toBundle()
            }

            is ScreenRouter.Destination.Verification -> {
                val url = mode.url
                // Only a known URL gives the URL page its arguments. With a null url this returns
                // null and the page gets no bundle.
                if (url != null) {
                    return bundleOf("url" to url, "returnUrl" to mode.returnUrl)
                }
                interactor
                return null
            }

            is ScreenRouter.Destination.Terms -> {
                // Terms opened from here are built with the Close event mode and the false flag.
                return TermsMainFragmentArgs(TermsMode.TermsModeEvent.Close, false).toBundle()
            }

            ScreenRouter.Destination.CreatePin -> {
                return PinFragmentArgs(PinViewState.CreateState).toBundle()
            }

            is ScreenRouter.Destination.SupportWeb ->
                return InternalWebViewFragmentArgs(dataSource.supportUrl).toBundle()

            is ScreenRouter.Destination.HelpWeb ->
                return InternalWebViewFragmentArgs(dataSource.helpUrl).toBundle()

            // Starts the dynamic registration flow in REGISTRATION mode, using the args object's
            // arguments bundle directly.
            ScreenRouter.Destination.CompleteRegistration ->
                return DynamicFlowArgs(com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode.REGISTRATION).arguments

            else -> return null
        }
    }

    /**
     * HelpWeb and SupportWeb both map to the same web view screen and differ only in the URL that
     * getNavArguments supplies. Modes with no case log an error and return null.
     */
    override fun getStartDestinationId(): Int? {
        Timber.i("AuthBottomsheet startDestinationId $mode")

        return when (val mode = mode) {

            is ScreenRouter.Destination.Limit -> R.id.activeLimitsFragment2
            is ScreenRouter.Destination.Terms -> R.id.termsMainFragment
            ScreenRouter.Destination.CreatePin -> R.id.pinFragment
            ScreenRouter.Destination.Default -> R.id.authDefaultFragment2
            ScreenRouter.Destination.Deposit -> R.id.authDepositAmountFragment
            ScreenRouter.Destination.HelpWeb -> R.id.internalWebViewFragment
            ScreenRouter.Destination.Login -> R.id.authLoginFragment2
            ScreenRouter.Destination.Registration -> R.id.authRegisterFragment
            ScreenRouter.Destination.Register -> R.id.registerSelectionFragment
            ScreenRouter.Destination.SupportWeb -> R.id.internalWebViewFragment
            is ScreenRouter.Destination.Verification -> {
                interactor
                R.id.urlPageFragment
            }
            ScreenRouter.Destination.Welcome -> R.id.welcomeFragment2
            // A Google registration's callback link: the registration takes it up (DynamicRegistrationViewModel.pendingGoogleCallback).
            ScreenRouter.Destination.CompleteRegistration -> R.id.dynamicRegistrationFragment
            ScreenRouter.Destination.Withdraw -> R.id.authWithdrawAmountFragment

            else -> {
                Timber.e("AuthBottomsheet has no start screen for mode $mode")
                return null
            }
        }
    }

    /**
     * Read anew on each access. API 33 and up use the typed getParcelable overload and older
     * versions the untyped one. A missing "mode" falls back to Default, while missing arguments
     * make requireArguments throw.
     */
    private val mode: ScreenRouter.Destination
        get() = requireArguments()
            .run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return@run getParcelable<ScreenRouter.Destination>(
                        "mode",
                        ScreenRouter.Destination::class.java
                    )
                } else {
                    return@run getParcelable<ScreenRouter.Destination>("mode")
                }
            }
            ?: ScreenRouter.Destination.Default

    /**
     * Builds the sheet, sets both keys that mode and buildDestinationState read, and shows it
     * under the tag "AuthBottomSheet".
     */
    object Launcher {
        fun show(
            fragmentManager: FragmentManager,
            mode: ScreenRouter.Destination,
            destination: AuthDestination
        ): AuthBottomSheet {
            Timber.i("AuthBottomsheet show mode $mode destination $destination")
            Timber.i("AuthBottomsheet create mode $mode destination $destination")

            val sheet = AuthBottomSheet()
            sheet.arguments = bundleOf(
                "mode" to mode,
                "auth_destination" to destination
            )
            sheet.show(fragmentManager, "AuthBottomSheet")
            return sheet
        }
    }

    /**
     * newInstance builds the same bundle as Launcher but leaves showing to the caller, and show
     * delegates to Launcher.
     */
    companion object {
        /** The sheet at [mode]'s start screen, not shown yet; [destination] is where the player goes once signed in. */
        fun newInstance(mode: ScreenRouter.Destination, destination: AuthDestination) = AuthBottomSheet().apply {
            arguments = bundleOf("mode" to mode, "auth_destination" to destination)
        }

        fun show(fragmentManager: FragmentManager, mode: ScreenRouter.Destination, destination: AuthDestination) =
            Launcher.show(fragmentManager, mode, destination)

        /**
         * Reads "auth_destination" with the API-dependent getParcelable, as mode does. The result
         * is null if the key is absent, and is wrapped as the only view model parameter.
         */
        fun AuthBottomSheet.buildDestinationState(): ParametersHolder {
            val args = requireArguments().run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(
                        "auth_destination", AuthDestination::class.java
                    )
                } else {
                    getParcelable<AuthDestination>("auth_destination")
                }
            }

            return parametersOf(args)
        }
    }

}

/**
 * Back on a sheet of the sign-in graph (the auth sheet, the lobby's login sheet): gives the visible
 * child screen the first chance to consume the dismiss, and only then pops the nested stack or
 * closes the sheet.
 */
fun BaseBindingDialogFragment<*, *>.backInSignIn() {
    // Without a nav host there is nothing to pop, so back is ignored and the sheet stays open.
    if (getNavHostFragment() == null) {
        return
    }

    // The last fragment in the host's child manager is taken as the screen on top.
    val currentFrag = getNavHostFragment()?.run {
        this.childFragmentManager.fragments.lastOrNull()
    }

    currentFrag?.let { currentFragment ->
        when (currentFragment) {
            is AuthRegisterFragment -> if (currentFragment.consumeBackPress()) return
            is KycErrorFragment -> {
                // On the KYC error screen the close is routed through its view model's navigation
                // and the sheet does not pop itself.
                currentFragment.viewModel.navigation.value =
                    KycErrorViewModel.Navigation.CloseNavigation
                return
            }

            is TermsMainFragment -> return currentFragment.viewModel.refresh()
            is FitToPlayFragment -> return currentFragment.fitToPlayViewModel.logout()
            is ResponsibleGamingDialogFragment -> return currentFragment.viewModel.handleAction(
                ResponsibleGamingDialogAction.Close
            )
        }

        // This generic hook runs only when no case above returned. That includes an
        // AuthRegisterFragment that did not consume the back press.
        if (currentFragment is ChildBackHandler) {
            if (currentFragment.handleBackPress()) return
        }
    }

    // With an empty nested back stack the start screen is showing, so the whole sheet is
    // dismissed. Otherwise one screen is popped.
    if (getNavHostFragment()?.childFragmentManager?.backStackEntryCount == 0) {
        dismissAllowingStateLoss()
    } else {
        getNavHostFragment()?.navController?.popBackStack()
    }
}
