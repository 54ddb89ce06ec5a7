/*
 * Carries out each navigation event from the home view model on the lobby activity: auth screens,
 * main menu sheets, bottom sheets, URLs and Google sign-in. Events arrive only while the activity
 * is started, through the started collector, so fragment transactions run on a started fragment
 * manager. Many branches dismiss all open dialogs first so the new screen is not stacked over
 * older ones, while the plain menu sheet branches do not. StartGoogleSignIn stores its client on
 * the activity, and GoogleSignOut later reuses it.
 */
package unnamed

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import kotlinx.coroutines.flow.FlowCollector
import unnamed.HomeViewModel.Navigation

class NavigationCollector(private val activity: LobbyActivityBase) : FlowCollector<Navigation> {
    override suspend fun emit(value: Navigation) {
        val event = value
        when (event) {
            is Navigation.ShowAuth -> {
                // After app init, a ShowAuth is dropped while an auth screen or login sheet is
                // still open, so repeated events do not stack sheets. Before init, this check is
                // skipped and the pending deeplink menu is cleared instead.
                if (activity.viewModel.isAppInit()) {
                    val fragments = activity.supportFragmentManager.fragments
                    if (fragments.any {
                            (it is ScreenRouter.AuthScreen || it is LoginBottomSheet) && !FragmentStates.isClosing(it)
                        }
                    ) {
                        return
                    }
                } else {
                    activity.viewModel.clearDeeplinkMenu()
                }
                activity.dismissFragmentDialogs()
                // Existing players get IGaming, which the activity maps to the login sheet, and
                // others get registration.
                if (event.isExistingPlayer) {
                    activity.showDestination(activity.supportFragmentManager, ScreenRouter.Destination.IGaming)
                } else {
                    activity.showDestination(activity.supportFragmentManager, ScreenRouter.Destination.Registration)
                }
            }

            Navigation.ShowResetPassword -> {
                activity.showDestination(activity.supportFragmentManager, ScreenRouter.Destination.ResetPassword)
            }

            Navigation.OpenMainMenu -> {
                // Only this branch and the bonuses branch pass a dismiss callback to the menu
                // sheet.
                MainMenuBottomSheet.Launcher.showSheet(
                    activity.supportFragmentManager,
                    onDismissListener = MainMenuDismissCallback(activity)
                )
            }

            Navigation.OpenBonusesMenu -> {
                MainMenuBottomSheet.Launcher.showSheet(
                    activity.supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.Bonuses(null),
                    BonusesMenuDismissCallback(activity)
                )
            }

            Navigation.ShowGenericError -> {
                Toast.makeText(
                    activity,
                    StringResources.localized(activity, R.string.common_something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }

            Navigation.OpenLobbyHome -> {
                activity.handleLobbyEvent(LobbyContentEvent.Home)
            }

            Navigation.ShowGeoComplyLocationCheckFailed -> {
                // Each event shows a new sheet instance under a fixed tag.
                GeoComplyLocationCheckFailedBottomSheet()
                    .show(activity.supportFragmentManager, "GeoComplyLocationCheckFailedBottomSheet")
            }

            Navigation.OpenLocationSettings -> {
                LocationSettings.open(activity)
            }

            Navigation.OpenHelp -> {
                MainMenuBottomSheet.Launcher.showSheet(activity.supportFragmentManager, MainMenuBottomSheet.StartDestination.HelpAndSupport)
            }

            Navigation.OpenProfile -> {
                MainMenuBottomSheet.Launcher.showSheet(activity.supportFragmentManager, MainMenuBottomSheet.StartDestination.Profile)
            }

            Navigation.OpenSettings -> {
                MainMenuBottomSheet.Launcher.showSheet(activity.supportFragmentManager, MainMenuBottomSheet.StartDestination.Settings)
            }

            is Navigation.OpenWebPage -> {
                AppHelpers.openWebView(
                    activity,
                    event.link,
                    true,
                    false
                )
            }

            Navigation.OpenDeposits -> {
                MainMenuBottomSheet.Launcher.showSheet(activity.supportFragmentManager, MainMenuBottomSheet.StartDestination.Deposit)
            }

            Navigation.OpenAccountVerification -> {
                MainMenuBottomSheet.Launcher.showSheet(
                    activity.supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.AccountVerification(null)
                )
            }

            Navigation.OpenPromotions -> {
                MainMenuBottomSheet.Launcher.showSheet(
                    activity.supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.Promotions(null)
                )
            }

            Navigation.ShowKba -> {
                val kbaBottomSheetFragment = KbaBottomSheetFragment()
                kbaBottomSheetFragment.show(activity.supportFragmentManager, "KbaBottomSheet")
            }

            is Navigation.ShowW2gWinnings -> {
                W2gBottomSheet.show(activity.supportFragmentManager, event.amount)
            }

            is Navigation.HandleLobbyContent -> {
                activity.handleLobbyEvent(event.contentEvent)
            }

            Navigation.ShowChangePassword -> {
                activity.showDestination(
                    activity.supportFragmentManager,
                    ScreenRouter.Destination.ChangePassword
                )
            }

            Navigation.ShowEnterPin -> {
                // Checked before dismissal so a login sheet that stays open is not joined by a second one.
                val isPinLoggedInAccess = activity.supportFragmentManager.fragments.any {
                    it is DialogFragment && it is LoginBottomSheet
                }
                // For every brand but one, all dialogs are dismissed and the PIN sheet is shown.
                // For that one brand, dialogs stay open and the PIN sheet is shown only when no
                // login sheet is attached.
                if (Brand.current() != Brand.Betsafe) {
                    activity.dismissFragmentDialogs()
                }
                if (!isPinLoggedInAccess || Brand.current() != Brand.Betsafe) {
                    LoginBottomSheet.show(
                        activity.supportFragmentManager,
                        LoginBottomSheet.Mode.ENTER_PIN
                    )
                }
            }

            Navigation.StartGoogleSignIn -> {
                if (activity.mfaService.isGoogleSignInEnabled()) {
                    // Each start builds a new client that requests the email and an ID token for
                    // the configured web client id, replacing the client stored on the activity.
                    val googleOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestIdToken(activity.googleAuthConfig.webClientId())
                        .build()
                    val googleSignInClient = GoogleSignIn.getClient(activity, googleOptions)
                    activity.googleSignInClient = googleSignInClient
                    val intent = googleSignInClient.signInIntent
                    // The result goes to the callback registered with the launcher in the
                    // activity.
                    activity.googleSignInLauncher.launch(intent)
                }
            }

            Navigation.GoogleSignOut -> {
                if (activity.mfaService.isGoogleSignInEnabled()) {
                    // Uses the client stored by the last StartGoogleSignIn. A sign-in must have
                    // run first, as reading the unset lateinit property throws.
                    activity.googleSignInClient.signOut()
                }
            }

            Navigation.ShowTransactions -> {
                activity.showDestination(
                    activity.supportFragmentManager,
                    ScreenRouter.Destination.Transactions(null, null)
                )
            }

            Navigation.ShowCompleteRegistration -> {
                activity.dismissFragmentDialogs()
                // Opens the auth sheet directly rather than through showDestination, with Home as
                // the auth destination.
                AuthBottomSheet.show(
                    activity.supportFragmentManager,
                    ScreenRouter.Destination.CompleteRegistration,
                    AuthDestination.Home
                )
            }

            Navigation.ShowVerification -> {
                activity.dismissFragmentDialogs()
                activity.showDestination(
                    activity.supportFragmentManager,
                    ScreenRouter.Destination.Verification(null, null)
                )
            }

            is Navigation.OpenCashier -> {
                activity.dismissFragmentDialogs()
                // The cashier, payouts, main site and live chat URLs all come from the injected
                // URL config, and dialogs are closed before the URL is opened.
                AppHelpers.openUrl(activity, activity.urlConfig.cashier.url)
            }

            Navigation.OpenPayouts -> {
                activity.dismissFragmentDialogs()
                AppHelpers.openUrl(activity, activity.urlConfig.payouts.url)
            }

            Navigation.OpenMainSite -> {
                activity.dismissFragmentDialogs()
                AppHelpers.openUrl(activity, activity.urlConfig.mainUrl.url)
            }

            Navigation.OpenLiveChat -> {
                activity.dismissFragmentDialogs()
                // The locale string is appended directly to the live chat URL.
                AppHelpers.openUrl(activity, activity.urlConfig.liveChat.url + StringKeys.locale())
            }

            Navigation.OpenResponsibility -> {
                // Unlike the deeplink form of this event, the pending menu is not cleared and
                // dialogs are not dismissed first.
                MainMenuBottomSheet.Launcher.showSheet(
                    activity.supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.ResponsibleGamingSettings
                )
            }

            Navigation.OpenAbout -> {
                MainMenuBottomSheet.Launcher.showSheet(
                    activity.supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.About
                )
            }

            is Navigation.OpenUrl -> {
                activity.dismissFragmentDialogs()
                AppHelpers.openUrl(activity, event.url)
            }
        }
    }
}
