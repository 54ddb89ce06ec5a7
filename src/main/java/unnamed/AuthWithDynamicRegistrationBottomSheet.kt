/*
 * Hosts a navigation graph inside a bottom sheet, with the start screen and its arguments chosen
 * from the "mode" Destination argument and a GameSelection handed to the view model.
 * Factory.newInstance writes both argument keys, startDestination reads "mode" back, and
 * getStartDestinationId and getNavArguments map that same value to a graph destination id and its
 * start bundle. onBindingReady styles the card and, for the full-screen brand case, the system
 * bars, then attaches AuthDestinationChangedListener to the nav controller. dismissIfCancelable
 * lets the topmost child screen handle a cancel first, then dismisses the sheet or pops the back
 * stack. Several branches only read the injected stores to force their lazy creation.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import com.pelvevan.app.R
import com.pelvevan.app.databinding.BottomSheetAuthBinding
import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment
import com.pelvevan.app.screens.auth.fittoplay.FitToPlayFragment
import com.pelvevan.app.screens.auth.multiselect.register.PinRequestViewModel
import com.pelvevan.app.screens.auth.multiselect.register.RegisterConfirmationFragment
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordFragment
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordViewModel
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogAction
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogFragment
import com.pelvevan.app.screens.mainmenu.main.kycerror.KycErrorFragment
import com.pelvevan.app.screens.mainmenu.main.kycerror.KycErrorViewModel
import com.pelvevan.app.screens.pin.PinAction
import com.pelvevan.app.screens.pin.PinFragment
import com.pelvevan.app.screens.pin.PinViewState
import com.pelvevan.app.screens.terms.main.TermsMainFragment
import com.pelvevan.app.screens.terms.updategamblingterms.UpdateGamblingTermsFragment
import com.pelvevan.app.screens.terms.updategamblingterms.GamblingTermsViewModel
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import com.pelvevan.domain.models.auth.TermsMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import unnamed.ScreenRouter.Destination

/**
 * Bottom sheet hosting the auth navigation graph, started at the destination passed in its arguments.
 */
class AuthWithDynamicRegistrationBottomSheet :
    BaseBindingDialogFragment<AuthBottomSheetViewModel, BottomSheetAuthBinding>(BottomSheetAuthBinding::inflate),
    ScreenRouter.RouteMarker {

    override val graphId: Int = R.navigation.auth_dynamic_registration_navigation
    override val navHostId: Int = R.id.authNavHost

    /**
     * The GameSelection under "auth_destination" becomes the view model's Koin parameter, so a
     * missing entry passes null; API 33 and above use the typed getParcelable overload, and older
     * versions use the untyped one.
     */
    private val sheetViewModel: AuthBottomSheetViewModel by viewModel {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable("auth_destination", GameSelection::class.java)
            } else {
                requireArguments().getParcelable<GameSelection>("auth_destination")
            }
        )
    }
    override val viewModel: AuthBottomSheetViewModel get() = sheetViewModel

    /**
     * These are injected lazily with Koin's `by inject()`, so each is resolved on its first read;
     * the bare references below exist only to trigger that read.
     */
    private val dynamicRegistrationConfig: Navigator by inject()
    private val sessionStore: UiConfig by inject()
    private val limitsStore: UserSession by inject()

    override fun onBindingReady() {
        with(getBinding()) {
            cardView.apply {
                preventCornerOverlap = false
                useCompatPadding = false
                strokeWidth = 0
                clipToOutline = true
            }

            // In full-screen mode the card is pushed down by one corner radius and rounded by the
            // same amount, and the earlier clipToOutline is turned off again.
            if (isBetsafeFullScreen()) {
                cardView.apply {
                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius)
                    // Reassigning the edited params object is what applies the new top margin to
                    // the view.
                    this.layoutParams = layoutParams
                    radius = resources.getDimension(R.dimen.bottom_sheet_corner_radius)
                    clipToOutline = false
                }

                // apply returns the window, so the following let only runs when both the dialog
                // and its window exist, and it sets status-bar and navigation-bar content to the
                // dark-background appearance.
                dialog?.window?.apply {
                    WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = false
                    navigationBarColor = ContextCompat.getColor(requireContext(), R.color.brand_background)
                    setNavigationBarContrastEnforced(false)
                }?.let {
                    val insetsController = WindowCompat.getInsetsController(it, it.decorView)
                    insetsController.apply {
                        isAppearanceLightStatusBars = false
                        isAppearanceLightNavigationBars = false
                    }
                }
            }

            // Only initializes the lazily injected dependency.
            sessionStore

            getNavHostFragment()?.navController?.addOnDestinationChangedListener(
                AuthDestinationChangedListener(this@AuthWithDynamicRegistrationBottomSheet)
            )
        }
    }

    /**
     * Only the last fragment in the nav host's child manager is checked, and the checks run in
     * order: a screen that handles the cancel returns early. AuthRegisterFragment stops handling
     * only when consumeBackPress() returns true. Because ChildBackHandler is checked before
     * PinFragment, a PinFragment that also implements it and handles the press never receives
     * Cancel.
     */
    override fun dismissIfCancelable() {
        getNavHostFragment()?.let { host ->
            host.childFragmentManager.fragments.lastOrNull()?.let {
                if (it is AuthRegisterFragment && it.consumeBackPress()) return
                if (it is KycErrorFragment) {
                    it.viewModel.navigation.sendEvent(KycErrorViewModel.Navigation.CloseNavigation)
                    return
                }
                if (it is TermsMainFragment) {
                    it.viewModel.refresh()
                    return
                }
                if (it is FitToPlayFragment) {
                    it.fitToPlayViewModel.logout()
                    return
                }
                if (it is ResponsibleGamingDialogFragment) {
                    it.viewModel.handleAction(ResponsibleGamingDialogAction.Close)
                    return
                }
                if (it is DynamicRegistrationFragment) {
                    it.close()
                    return
                }
                if (it is RegisterConfirmationFragment) {
                    // Handling stops here whatever happens, but the Back pin event is only sent
                    // while the accessibility helper is enabled.
                    if (it.accessibilityHelper.isEnabled) it.viewModel.pinEvents.sendEvent(PinRequestViewModel.PinEvent.Back)
                    return
                }
                // When mustChangePassword is set, a login event is sent and handling stops.
                // Handling also stops for isOptionalChange; otherwise it falls through to the
                // checks and navigation below.
                if (it is SetNewPasswordFragment) {
                    it.viewModel.let { viewModel ->
                        if (viewModel.mustChangePassword) {
                            viewModel.events.sendEvent(SetNewPasswordViewModel.ResetEvent.Login)
                            return
                        }
                        if (viewModel.isOptionalChange) return
                    }
                }
                if (it is UpdateGamblingTermsFragment) {
                    // Back leaves the contract unaccepted, as the screen's close does.
                    it.viewModel.onEvent(GamblingTermsViewModel.Event.Close)
                    return
                }
                if (it is ChildBackHandler && it.handleBackPress()) return
                if (it is PinFragment) {
                    it.viewModel.onAction(PinAction.Cancel)
                    return
                }
            }

            // The external dialog screen dismisses the whole sheet instead of popping back to an
            // earlier screen.
            if (host.navController.currentDestination?.id == R.id.externalDialogFragment) {
                dismissAllowingStateLoss()
                return
            }

            // With no entries on the child back stack the sheet is showing its start screen, so
            // there is nothing to pop; for example, a sheet opened at pinFragment with nothing
            // pushed is dismissed.
            if (host.childFragmentManager.backStackEntryCount == 0) {
                dismissAllowingStateLoss()
                return
            }

            host.navController.popBackStack()
        }
    }

    /**
     * In full-screen mode both top and bottom padding become the corner-radius dimension, and
     * minBottomHeight and bottomDrawableHeight are ignored.
     */
    override fun setVerticalPadding(view: View, minBottomHeight: Int, bottomDrawableHeight: Int) {
        if (isFullScreenMode()) {
            view.setPadding(
                view.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius),
                view.paddingRight,
                resources.getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius)
            )
        } else {
            super.setVerticalPadding(view, minBottomHeight, bottomDrawableHeight)
        }
    }

    /**
     * Builds the start screen's bundle from startDestination; Reconfirm, Blocked, Suspended,
     * Betsafe and Verify reach the else branch and get no arguments.
     */
    override fun getNavArguments(): Bundle? {
        val startArguments =
            when (val destination = startDestination) {
                is Destination.Default -> {
                    // Only initializes the lazily injected dependency.
                    sessionStore
                    null
                }
                is Destination.Limit -> LimitReaffirmationDialogArgs(destination.limits.filterIsInstance<ActiveLimitData>().toTypedArray()).toBundle()
                is Destination.Terms -> TermsMainFragmentArgs(
                    mode = TermsMode.TermsModeEvent.Close,
                    showBack = false,
                ).toBundle()
                is Destination.Verification -> destination.url?.run {
                    bundleOf(
                        "url" to this,
                        "ReturnUrl" to destination.returnUrl,
                    )
                } ?: run {
                    // Only initializes the lazily injected dependencies.
                    sessionStore
                    limitsStore
                    null
                }
                Destination.CreatePin -> PinFragmentArgs(viewState = PinViewState.CreateState).toBundle()
                is Destination.Privacy -> InternalWebViewFragmentArgs(dynamicRegistrationConfig.privacyPolicyData).toBundle()
                is Destination.Support -> InternalWebViewFragmentArgs(dynamicRegistrationConfig.supportUrl).toBundle()
                else -> null
            }
        return startArguments
    }

    /**
     * Logs the requested mode and maps each Destination to one graph id; Privacy and Support share
     * infoFragment and differ only in the web view arguments built by getNavArguments.
     */
    override fun getStartDestinationId(): Int? {
        Timber.i("AuthWithDynamicRegistrationBottomSheet startDestinationId $startDestination")
        return when (val mode = startDestination) {
            is Destination.Limit -> R.id.limitReaffirmationDialogFragment
            is Destination.Terms -> R.id.termsMainFragment
            Destination.Reconfirm -> R.id.authDynamicRegistrationFragment
            Destination.Blocked -> R.id.blockScreenFragment
            Destination.Default -> {
                // Only initializes the lazily injected dependency.
                sessionStore
                R.id.betsafeBirthdateFragment
            }
            Destination.Suspended -> R.id.suspendedAccountFragment
            Destination.Betsafe -> R.id.authBetsafeActionFragment
            is Destination.Verification -> {
                // Only initializes the lazily injected dependencies.
                if (mode.url != null) {
                    limitsStore
                } else {
                    sessionStore
                    limitsStore
                }
                R.id.externalDialogFragment
            }
            Destination.Verify -> R.id.authVerifyFragment
            Destination.CreatePin -> R.id.pinFragment
            Destination.Privacy, Destination.Support -> R.id.infoFragment
            else -> {
                // Destinations without a mapping call Assertions.fail() and then return no start
                // id.
                Assertions.fail()
                null
            }
        }
    }

    /**
     * Read from the arguments on every access rather than cached; a missing or null "mode" entry
     * yields Destination.Default, and requireArguments() throws if the sheet has no arguments at
     * all.
     */
    val startDestination: Destination
        get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("mode", Destination::class.java)
        } else {
            requireArguments().getParcelable<Destination>("mode")
        }) ?: Destination.Default

    /**
     * The elvis operator binds tighter than &&, so this is true only in the brand full-screen case
     * and then either when the current destination is in NO_PADDING_SCREEN_IDS or when no nav host
     * or current destination exists yet. For example, full-screen mode on betsafeBirthdateFragment
     * gives false.
     */
    fun isFullScreenMode(): Boolean = isBetsafeFullScreen() && getNavHostFragment()?.navController?.currentDestination?.id
        ?.let { it in NO_PADDING_SCREEN_IDS } ?: true

    /**
     * Requires both the current brand and a start destination of Betsafe or Blocked; membership is
     * checked with equals against those two values.
     */
    fun isBetsafeFullScreen() = Brand.current() == Brand.Betsafe &&
        startDestination in setOf(Destination.Betsafe, Destination.Blocked)

    object Factory {
        // Stores mode under "mode" for startDestination and destination under "auth_destination"
        // for the view model parameter, so those keys have to match the readers above.
        fun newInstance(mode: Destination, destination: GameSelection): AuthWithDynamicRegistrationBottomSheet {
            Timber.i("AuthWithDynamicRegistrationBottomSheet show mode $mode destination $destination")
            return AuthWithDynamicRegistrationBottomSheet().apply {
                arguments = bundleOf(
                    "mode" to mode,
                    "auth_destination" to destination,
                )
            }
        }
    }

    companion object {
        /**
         * Destination ids that keep the full-screen padding in isFullScreenMode.
         */
        val NO_PADDING_SCREEN_IDS = setOf(R.id.betsafeBlockScreenFragment, R.id.authBetsafeActionFragment)
    }
}
