package unnamed

import timber.log.Timber

/**
 * The lobby's sports page: when the product menu stands on sports (or its live events, virtual sports,
 * bets or search), the lobby's page host shows the sportsbook (KickertechFragment) on that page, whose
 * navigation goes to the lobby: sign-in, the cashier, the lobby's home and links.
 */
fun showSportsbook(activity: LobbyActivityBase, target: NavigationTarget) {
    val fragments = activity.supportFragmentManager
    val page = fragments.findFragmentById(R.id.lobby_page_container)
    // The menu's other sports buttons are the sportsbook's own pages: live events, virtual sports, bets and its search.
    val sportsbookPage = when (target) {
        NavigationTarget.Sports -> KickertechConstants.KickertechPage.Sports
        NavigationTarget.LiveSports -> KickertechConstants.KickertechPage.Live
        NavigationTarget.VirtualSports -> KickertechConstants.KickertechPage.VirtualSports
        NavigationTarget.BetHistory -> KickertechConstants.KickertechPage.BettingHistory
        NavigationTarget.Search -> KickertechConstants.KickertechPage.Menu.takeIf { page is KickertechFragment }
        else -> null
    }
    if (sportsbookPage != null) {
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
        if (page !is KickertechFragment) {
            fragments.beginTransaction().replace(R.id.lobby_page_container, KickertechFragment()).commit()
            if (sportsbookPage == KickertechConstants.KickertechPage.Sports) return
            fragments.executePendingTransactions()
        }
    } else if (sportsbookPage == null && page is KickertechFragment) {
        fragments.beginTransaction().remove(page).commit()
    }
    (fragments.findFragmentById(R.id.lobby_page_container) as? KickertechFragment)?.navigateTo(sportsbookPage ?: return)
}
