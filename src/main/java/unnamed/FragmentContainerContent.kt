package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import com.pelvevan.app.screens.lobby.LobbyActivity

/**
 * The lobby's shell in its fragment container: the toolbar, the product page's host (the fragment
 * container the product screens are placed in) and the bottom product menu, in the brand's theme.
 */
@Composable
fun FragmentContainerContent(activity: LobbyActivityBase) {
    val page by activity.viewModel.selectedPage.collectAsState()
    val target by activity.viewModel.uiStateStore.collectAsState()
    BrandThemeProvider {
        Column(modifier = Modifier.fillMaxSize()) {
            LobbyToolbar.Toolbar(activity.viewModel)
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context -> FragmentContainerView(context).apply { id = R.id.lobby_page_container } },
                    // The page the bottom menu selected fills the container once it stands, and again
                    // when the menu comes back to it from a page of its own (BetGames).
                    update = { target; (activity as? LobbyActivity)?.showPage(page) }
                )
            }
            BottomMenu(activity.viewModel)
        }
    }
    // What the lobby was asked to show on its page (a push's or link's sportsbook path or game).
    val content = (activity as? LobbyActivity)?.content?.value
    // The sportsbook (sports) and the BetGames live games, when the product menu selects them, are the page in the host;
    // the menu's search, bets and menu keep the page they were opened over.
    LaunchedEffect(target, content) {
        showSportsbook(activity, target)
        // A sportsbook path goes on to the sportsbook's page (it was kept as the lobby's content, read by nothing).
        if (content is LobbyContentEvent.SportsPage) {
            activity.supportFragmentManager.executePendingTransactions()
            (activity.supportFragmentManager.findFragmentById(R.id.lobby_page_container) as? KickertechFragment)
                ?.navigateTo(KickertechConstants.KickertechPage.Path(content.path))
            activity.refreshContent()
        }
        // A game's push (its id) or link (its address, ending in the id), kept as the lobby's content and read
        // by nothing, selects the casino page, whose fragment opens the game as a tap on it does.
        if (content is LobbyContentEvent.Game) {
            activity.viewModel.selectPage(NavigationPage.Casino)
            (activity as LobbyActivity).showPage(NavigationPage.Casino)
            activity.supportFragmentManager.executePendingTransactions()
            (activity.supportFragmentManager.findFragmentById(R.id.lobby_page_container) as? CasinoFragment)
                ?.let { casino -> content.gameId.substringAfterLast('/').toLongOrNull()?.let(casino::openGame) }
            activity.refreshContent()
        }
        val page = activity.supportFragmentManager.findFragmentById(R.id.lobby_page_container)
        if (target == NavigationTarget.BetGames && page !is BetGamesFragment) {
            activity.supportFragmentManager.beginTransaction().replace(R.id.lobby_page_container, BetGamesFragment()).commit()
        } else if (target != NavigationTarget.BetGames && target !in toggleableItems && page is BetGamesFragment) {
            activity.supportFragmentManager.beginTransaction().remove(page).commit()
        }
    }
}
