package unnamed

/**
 * The sportsbook page's constants, as KickertechFragment reads them: where its index page is served
 * (the app's assets, under the web view asset loader's domain), the environment, the menu mode,
 * and the host's [navigationHandler], which takes the page's navigation out of the sportsbook.
 */
object KickertechConstants {
    const val KICKERTECH_BASE_URL = "https://appassets.androidplatform.net"
    const val KICKERTECH_INDEX = "kickertech.html"
    const val ENVIRONMENT = "prod"
    val mode = EnvironmentMode.SEARCH_MENU

    /** Set by the page's host (the lobby); until then the page's navigation goes nowhere. */
    @JvmStatic
    var navigationHandler = NavigationHandler { }

    fun navigate(action: KickertechAction) = navigationHandler.handle(action)

    fun interface NavigationHandler {
        fun handle(action: KickertechAction)
    }

    /** The sportsbook's pages; [index] is the page's number in `externalSBPageSwitch`. */
    sealed class KickertechPage(val index: Int) {
        data object Sports : KickertechPage(0)
        data object Live : KickertechPage(1)
        data object VirtualSports : KickertechPage(2)
        data object Menu : KickertechPage(-1)
        data object BettingHistory : KickertechPage(-1)
        data class Path(val path: String) : KickertechPage(-1)
    }
}

/** Where the sportsbook's menu sits: its search/menu toggle, the left menu, or the left menu except on Live. */
enum class EnvironmentMode { SEARCH_MENU, LEFT_MENU, LEFT_MENU_EXCEPT_LIVE }

/** What the sportsbook page asks its host to do. */
sealed interface KickertechAction {
    data object Login : KickertechAction
    data object Deposit : KickertechAction
    data object Register : KickertechAction
    data object Home : KickertechAction
    data object Close : KickertechAction
    data class OpenLink(val link: String) : KickertechAction
    data class Notify(val data: String) : KickertechAction
}
