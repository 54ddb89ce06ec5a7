/*
 * Hosts the main menu as a dialog fragment whose navigation host opens at a screen chosen from a
 * StartDestination stored in its arguments. Launcher.showSheet stores that destination under the
 * "MainMenuBottomSheet" key and sets the dismiss callback. getStartDestinationId and
 * getNavArguments read the destination lazily to pick the first screen and its bundle. Back and
 * close requests arrive as view model navigation events in handleNavigation, which lets the
 * current child screen react before it pops or dismisses. The nav host's back stack depth is
 * reported to the view model after binding and on every change.
 */
package com.pelvevan.app.screens.mainmenu

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import com.pelvevan.app.R
import unnamed.BottomSheetMainMenuBinding
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositFragment
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsFragment
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseBindingDialogFragment
import unnamed.Brand
import unnamed.ChildBackHandler
import unnamed.DialogHelper
import unnamed.InternalWebViewFragmentArgs
import unnamed.MainMenuCallback
import unnamed.ProfileRepository
import unnamed.ScreenTracker
import unnamed.UserSession
import unnamed.observeInFragment

class MainMenuBottomSheet : BaseBindingDialogFragment<MainMenuBottomSheetViewModel, BottomSheetMainMenuBinding>(
    BottomSheetMainMenuBinding::inflate
) {

    /**
     * Set only by Launcher.showSheet. A sheet the system recreates comes back through the
     * no-argument constructor without this value, so onDismiss checks isInitialized before calling
     * it.
     */
    lateinit var onDismissListener: () -> Unit

    override val viewModel: MainMenuBottomSheetViewModel by viewModel()

    override val navHostId: Int = R.id.mainMenuNavHost
    override val graphId: Int = R.navigation.navigation_main_menu
    /**
     * Fixed at true, so dismissIfCancelable always turns a cancel into a Back event.
     */
    private val trackScreenViews: Boolean = true
    private val analyticsTracker: ScreenTracker by inject()
    private val profileRepository: ProfileRepository by inject()
    private val userSession: UserSession by inject()
    /**
     * Read on first use, once Launcher has set the arguments. It throws if the sheet has no
     * arguments or no "MainMenuBottomSheet" entry, so any caller that skips Launcher must set that
     * key itself. Fragment arguments are kept across recreation, so this value survives with them.
     */
    private val startDestination: StartDestination by lazy {
        requireNotNull(requireArguments().getParcelable<StartDestination>("MainMenuBottomSheet"))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only for Betsafe and only while a view exists. The drawable, colour and
        // isLightTheme are resolved from resources after the change, so a switch such as day to
        // night restyles the sheet and its navigation bar.
        if (Brand.current() == Brand.Betsafe && view != null) {
            getBinding().layout.background = DialogHelper.getDrawable(requireContext(), R.drawable.bottom_navigation_drawer_background_v3)
            dialog?.window?.let {
                it.navigationBarColor = requireContext().getColor(R.color.background_banner)
                // When isLightTheme is true the navigation bar gets dark icons to suit the new
                // colour.
                WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightNavigationBars =
                    resources.getBoolean(R.bool.isLightTheme)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::onDismissListener.isInitialized) {
            onDismissListener()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every navigation event from the view model ends up in handleNavigation, including the
        // Back that dismissIfCancelable sends.
        observeInFragment(this, viewModel.navigationEvents, ::handleNavigation)
    }

    private fun handleNavigation(navigation: MainMenuBottomSheetViewModel.NavigationEvent) {
        when (navigation) {
            MainMenuBottomSheetViewModel.NavigationEvent.Back -> {
                // The first child of the nav host is taken as the screen on display. Deposit and
                // PlayLimits are told about the back before the ChildBackHandler check, so they
                // hear of it even when the child then consumes the press.
                val childFragment = getNavHostFragment()?.childFragmentManager?.fragments?.firstOrNull()
                (childFragment as? DepositFragment)?.viewModel?.onMenuBack()
                (childFragment as? PlayLimitsFragment)?.viewModel?.let {
                    // The play limits view model hears of a back only when isPlayLimitsChanged is
                    // set.
                    if (it.isPlayLimitsChanged) {
                        it.onMenuClose()
                    }
                }
                // A child that handles back itself stops processing here, and the stack and the
                // sheet stay as they are.
                if ((childFragment as? ChildBackHandler)?.handleBackPress() == true) {
                    return
                }
                // Zero entries means the start screen is showing, so back closes the sheet. For
                // example, Profile followed by Settings gives one entry, and back pops to Profile;
                // a second back finds zero and dismisses. dismissAllowingStateLoss does not throw
                // if state was already saved.
                if (getNavHostFragment()?.childFragmentManager?.backStackEntryCount == 0) {
                    dismissAllowingStateLoss()
                } else {
                    getNavHostFragment()?.navController?.popBackStack()
                }
            }
            MainMenuBottomSheetViewModel.NavigationEvent.Close -> {
                val childFragment = getNavHostFragment()?.childFragmentManager?.fragments?.firstOrNull()
                (childFragment as? DepositFragment)?.let {
                    // Unlike Back, the deposit screen is told of a close only for Betsson.
                    if (Brand.current() == Brand.Betsson) {
                        it.viewModel.onMenuClose()
                    }
                }
                (childFragment as? PlayLimitsFragment)?.viewModel?.let {
                    if (it.isPlayLimitsChanged) {
                        it.onMenuClose()
                    }
                }
                // Close always dismisses, whatever the back stack depth.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onBindingReady() {
        // resolves the injected tracker
        checkNotNull(analyticsTracker)
        // The expanded state is pushed once here for the start screen and again after every back
        // stack change. It therefore follows whether any screen sits above the start destination.
        getNavHostFragment()?.let { navController ->
            navController.childFragmentManager.syncStartDestination()
            navController.childFragmentManager.addOnBackStackChangedListener {
                navController.childFragmentManager.syncStartDestination()
            }
        }
        getNavHostFragment()?.let {
            // Logging only; the listener changes no state.
            it.navController.addOnDestinationChangedListener { controller, destination, _ ->
                Log.d("destination>controller>", "Controller ${controller}")
                Log.d("destination>destination>", "Destination ${destination}")
            }
        }

        getBinding().layout.clipToOutline = true
        getBinding().composeView.setContent {
            // The Compose content shares this sheet's view model, the same one whose navigation
            // events are observed above.
            BottomSheetMainMenuView(viewModel, MainMenuCallback(this, 0))
        }
    }

    override fun dismissIfCancelable() {
        if (trackScreenViews) {
            // The cancel is sent as an event rather than dismissing here. A cancel therefore pops
            // an inner screen first and closes the sheet only from the start screen.
            viewModel.send(MainMenuBottomSheetViewModel.NavigationEvent.Back)
        }
    }

    override fun setVerticalPadding(view: View, topInset: Int, bottomInset: Int) {
        val layout = getBinding().layout
        // The bottom inset pads the inner layout, and the top inset pads the given view. The other
        // sides keep their current padding.
        layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, bottomInset)
        view.setPadding(view.paddingLeft, topInset, view.paddingRight, view.paddingBottom)
    }

    private fun FragmentManager.syncStartDestination() {
        // The state is expanded whenever the stack is non-empty: a count of 2 gives true and a
        // count of 0 gives false. The start destination is passed along each time.
        viewModel.syncExpandedState(backStackEntryCount != 0, startDestination)
    }

    override fun getNavArguments(): Bundle? {
        // Only destinations with a payload or a flag get a bundle. Plain objects such as Profile
        // or Deposit take the else branch and get null.
        return when (val destination = startDestination) {
            is StartDestination.AccountVerification -> {
                bundleOf("emailVerificationCode" to destination.emailVerificationCode)
            }

            is StartDestination.Verification -> {
                // With no url, the verification screen starts without arguments. With a url, url
                // and returnUrl go in together, and returnUrl may be null.
                if (destination.url == null) {
                    // resolves the injected session
                    checkNotNull(userSession)
                    null
                } else {
                    bundleOf(
                        "url" to destination.url,
                        "returnUrl" to destination.returnUrl
                    )
                }
            }

            is StartDestination.PromotionDetails -> {
                bundleOf(
                    "slug" to destination.slug
                )
            }

            is StartDestination.Promotions -> {
                bundleOf(
                    "path" to destination.path,
                )
            }

            is StartDestination.NewEntry -> {
                // NewEntry and ExistingEntry share destinationEntryDetails, so "is_new" is the
                // only value that tells that screen which case it shows.
                bundleOf(
                    "is_new" to true,
                )
            }

            is StartDestination.ExistingEntry -> {
                bundleOf(
                    "is_new" to false,
                )
            }

            is StartDestination.InternalWebPage -> {
                // The web address is read from profileRepository when the bundle is built; it is
                // not stored in the destination.
                InternalWebViewFragmentArgs(profileRepository.webUrl).toBundle()
            }

            is StartDestination.Limits -> {
                // Limits opened this way always carry forcedLimits set to true.
                bundleOf(
                    "forcedLimits" to true
                )
            }

            else -> null
        }
    }

    @IdRes
    override fun getStartDestinationId(): Int? {
        // When the use case returns true, every StartDestination maps to its own screen. This when
        // has no else, so a new subclass fails to compile until it is mapped here, while
        // getNavArguments would give it null.
        return if (viewModel.isBottomMenuVisibleUseCase()) {
            when (startDestination) {
                is StartDestination.DefaultDestination, StartDestination.About -> R.id.destinationHome
                StartDestination.Profile -> R.id.destinationProfile
                StartDestination.Limits -> R.id.destinationLimits
                StartDestination.AccountHistory -> R.id.destinationAccountHistory
                StartDestination.TransactionHistory -> R.id.destinationTransactionHistory
                is StartDestination.Settings -> R.id.destinationSettings
                is StartDestination.InternalWebPage -> R.id.destinationInternalWebView
                is StartDestination.Promotions -> R.id.destinationPromotionDetails
                is StartDestination.NewEntry,
                is StartDestination.ExistingEntry -> R.id.destinationEntryDetails
                is StartDestination.PromotionDetails -> R.id.destinationPromotionDetailsV2
                is StartDestination.AccountVerification -> R.id.accountVerificationFragment
                is StartDestination.NotificationSettings -> R.id.destinationSettingsNotifications
                is StartDestination.HelpAndSupport -> R.id.destinationHelpAndSupport
                is StartDestination.PrivacyPolicy -> R.id.destinationPrivacyAndPolicy
                is StartDestination.ResponsibleGamingSettings -> R.id.destinationResponsibleGamingSetting
                is StartDestination.Sponsorship -> R.id.destinationSponsorship
                is StartDestination.Verification -> {
                    // resolves the injected session
                    checkNotNull(userSession)
                    R.id.verificationWelcomeFragment
                }
                is StartDestination.Welcome -> R.id.destinationWelcome
                StartDestination.Deposit -> R.id.depositFragment
                StartDestination.DepositsBlocked -> R.id.depositsBlockedFragment
                StartDestination.WithdrawalsBlocked -> R.id.withdrawalsBlockedFragment
                StartDestination.PlayLimits -> R.id.playLimitsFragment
                is StartDestination.Bonuses -> R.id.bonusesFragment
            }
        } else {
            // Otherwise only the two promotion kinds, Settings and InternalWebPage keep their own
            // screen. Anything else, such as Profile or Deposit, opens destinationGuestMenu.
            if (startDestination is StartDestination.Promotions) {
                R.id.destinationPromotionDetails
            } else if (startDestination is StartDestination.PromotionDetails) {
                R.id.destinationPromotionDetailsV2
            } else if (startDestination is StartDestination.Settings) {
                R.id.destinationSettings
            } else if (startDestination is StartDestination.InternalWebPage) {
                R.id.destinationInternalWebView
            } else {
                R.id.destinationGuestMenu
            }
        }
    }

    object Launcher {
        fun showSheet(
            fragmentManager: FragmentManager,
            startDestination: StartDestination = StartDestination.DefaultDestination,
            onDismissListener: () -> Unit = {}
        ) {
            val sheet = MainMenuBottomSheet()
            // This key must match the one startDestination reads, or the sheet throws on first
            // access.
            sheet.arguments = bundleOf("MainMenuBottomSheet" to startDestination)
            sheet.onDismissListener = onDismissListener
            // The sheet is shown in the given manager, tagged with the class's simple name.
            sheet.show(fragmentManager, MainMenuBottomSheet::class.java.simpleName)
        }
    }

    /**
     * Parcelable so it can travel in the fragment arguments and be restored with them. Objects
     * name plain screens, and data classes carry the values getNavArguments places in the bundle.
     */
    sealed class StartDestination : Parcelable {
        @Parcelize
        object NotificationSettings : StartDestination()
        @Parcelize
        object Profile : StartDestination()
        @Parcelize
        object HelpAndSupport : StartDestination()
        @Parcelize
        object AccountHistory : StartDestination()
        @Parcelize
        object PrivacyPolicy : StartDestination()
        @Parcelize
        object Limits : StartDestination()
        @Parcelize
        object Settings : StartDestination()
        @Parcelize
        object ResponsibleGamingSettings : StartDestination()
        @Parcelize
        object Sponsorship : StartDestination()
        @Parcelize
        object InternalWebPage : StartDestination()
        @Parcelize
        object NewEntry : StartDestination()
        @Parcelize
        object ExistingEntry : StartDestination()
        @Parcelize
        object Welcome : StartDestination()
        @Parcelize
        object TransactionHistory : StartDestination()
        @Parcelize
        object DefaultDestination : StartDestination()
        /** The lobby's about link: no page of its own in this version, it opens the menu's home. */
        @Parcelize
        object About : StartDestination()
        /** The deposit, its blocked notice, the withdrawal's, the play limits and the bonuses: the screens other screens and deep links open the menu at. */
        @Parcelize
        object Deposit : StartDestination()
        @Parcelize
        object DepositsBlocked : StartDestination()
        @Parcelize
        object WithdrawalsBlocked : StartDestination()
        @Parcelize
        object PlayLimits : StartDestination()
        @Parcelize
        data class Bonuses(val bonus: String?) : StartDestination()
        @Parcelize
        data class AccountVerification(val emailVerificationCode: String?) : StartDestination()
        @Parcelize
        data class Verification(val url: String?, val returnUrl: String?) : StartDestination()
        @Parcelize
        data class Promotions(val path: String?) : StartDestination()
        /**
         * The slug is required, unlike the other payloads, and it always goes into the bundle.
         */
        @Parcelize
        data class PromotionDetails(val slug: String) : StartDestination()
    }
}
