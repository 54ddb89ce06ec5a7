package unnamed

import timber.log.Timber

/**
 * The lobby's sports page: when the product menu stands on sports, the lobby's page host shows the
 * sportsbook (KickertechFragment), whose navigation goes to the lobby: sign-in, the cashier, the
 * lobby's home and links.
 */
fun showSportsbook(activity: LobbyActivityBase, target: NavigationTarget) {
    val fragments = activity.supportFragmentManager
    val page = fragments.findFragmentById(R.id.lobby_page_container)
    if (target == NavigationTarget.Sports && page !is KickertechFragment) {
        val lobby = activity.viewModel
        KickertechConstants.navigationHandler = KickertechConstants.NavigationHandler { action ->
            when (action) {
                KickertechAction.Login, KickertechAction.Register -> lobby.onSignInRequested()
                KickertechAction.Deposit -> lobby.onNavigationEventReceived(NavigationEvent.PaymentEvents.Deposit)
                KickertechAction.Home, KickertechAction.Close -> lobby.onNavigationEventReceived(NavigationEvent.PaymentEvents.Lobby)
                is KickertechAction.OpenLink -> lobby.onNavigationEventReceived(NavigationEvent.PaymentEvents.Url(action.link))
                is KickertechAction.Notify -> Timber.d("Kickertech notification: %s", action.data)
            }
        }
        fragments.beginTransaction().replace(R.id.lobby_page_container, KickertechFragment()).commit()
    } else if (target != NavigationTarget.Sports && page is KickertechFragment) {
        fragments.beginTransaction().remove(page).commit()
    }
}
