/*
 * Carries out each deeplink navigation event from the home view model on the lobby activity.
 * Sports events select a navigation page on the view model and then hand a content event to
 * handleLobbyEvent, and a popover event goes to showPopover. Every menu-style event first clears
 * the view model's pending deeplink menu and dismisses all open dialog fragments. Only then does
 * it open the main menu sheet at a start destination, or the transactions screen, so the new
 * screen is not stacked over older dialogs. The notification permission request is posted to the
 * root view, and only for one brand.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import unnamed.HomeViewModel.DeeplinkNavigation

class DeeplinkNavigationFunction(private val receiver: LobbyActivityBase) : (DeeplinkNavigation) -> Unit {
    override fun invoke(p1: DeeplinkNavigation) {
        when (p1) {
            is DeeplinkNavigation.RequestNotificationPermission -> {
                if (Brand.current() == Brand.Betarabia) {
                    // Posting runs the request on a later turn of the main thread rather than
                    // inside this observer call. The false flag is passed as given, whereas the
                    // fragment-destroyed listener in the activity passes true.
                    receiver.binding.root.post(NotificationPermissionRequest(receiver, false))
                }
            }

            is DeeplinkNavigation.OpenSports -> {
                // Without the flag the current page is kept, and only the home content event is
                // sent.
                if (p1.selectSportsPage) {
                    receiver.viewModel.selectPage(NavigationPage.Sports)
                }
                receiver.handleLobbyEvent(LobbyContentEvent.Home)
            }

            is DeeplinkNavigation.OpenSportsPath -> {
                val path = p1.path
                // The substring test matches event-live anywhere in the path. In either case the
                // unchanged path is then handed to the lobby as a sports page event.
                if (path.contains("event-live")) {
                    receiver.viewModel.selectPage(NavigationPage.LiveSports)
                } else {
                    receiver.viewModel.selectPage(NavigationPage.Sports)
                }
                receiver.handleLobbyEvent(LobbyContentEvent.SportsPage(path))
            }

            is DeeplinkNavigation.ShowPopover -> {
                receiver.showPopover(AppPopover(p1.popover))
            }

            DeeplinkNavigation.OpenResponsibility -> {
                // The menu cases share one order: clear the pending deeplink menu, dismiss
                // dialogs, then show the target.
                receiver.viewModel.clearDeeplinkMenu()
                receiver.dismissFragmentDialogs()
                MainMenuBottomSheet.Launcher.showSheet(
                    receiver.supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.ResponsibleGamingSettings
                )
            }

            DeeplinkNavigation.OpenHelp -> {
                receiver.viewModel.clearDeeplinkMenu()
                receiver.dismissFragmentDialogs()
                MainMenuBottomSheet.Launcher.showSheet(receiver.supportFragmentManager, MainMenuBottomSheet.StartDestination.HelpAndSupport)
            }

            DeeplinkNavigation.OpenTransactions -> {
                receiver.viewModel.clearDeeplinkMenu()
                receiver.dismissFragmentDialogs()
                // Unlike the sheet cases, this goes through the activity's showDestination with
                // both Transactions arguments null.
                receiver.showDestination(
                    receiver.supportFragmentManager,
                    ScreenRouter.Destination.Transactions(null, null)
                )
            }

            // Only clears and dismisses, and nothing new is opened.
            DeeplinkNavigation.CloseDialogs -> {
                receiver.viewModel.clearDeeplinkMenu()
                receiver.dismissFragmentDialogs()
            }

            DeeplinkNavigation.OpenBettingLimits -> {
                receiver.viewModel.clearDeeplinkMenu()
                receiver.dismissFragmentDialogs()
                MainMenuBottomSheet.Launcher.showSheet(
                    receiver.supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.PlayLimits
                )
            }

            is DeeplinkNavigation.OpenBonus -> {
                receiver.viewModel.clearDeeplinkMenu()
                receiver.dismissFragmentDialogs()
                // The bonus carried by the event becomes the start destination's argument.
                MainMenuBottomSheet.Launcher.showSheet(
                    receiver.supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.Bonuses(p1.bonus)
                )
            }

            // Time limits open the same PlayLimits start destination as betting limits.
            DeeplinkNavigation.OpenTimeLimits -> {
                receiver.viewModel.clearDeeplinkMenu()
                receiver.dismissFragmentDialogs()
                MainMenuBottomSheet.Launcher.showSheet(
                    receiver.supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.PlayLimits
                )
            }

            DeeplinkNavigation.OpenProfile -> {
                receiver.viewModel.clearDeeplinkMenu()
                receiver.dismissFragmentDialogs()
                MainMenuBottomSheet.Launcher.showSheet(receiver.supportFragmentManager, MainMenuBottomSheet.StartDestination.Profile)
            }

            DeeplinkNavigation.OpenAbout -> {
                receiver.viewModel.clearDeeplinkMenu()
                receiver.dismissFragmentDialogs()
                MainMenuBottomSheet.Launcher.showSheet(receiver.supportFragmentManager, MainMenuBottomSheet.StartDestination.About)
            }
        }
    }
}
