package unnamed

import java.time.ZonedDateTime

/** A lobby banner and what tapping it does; [message] is the page it was fetched for. */
data class Banner(
    val id: String,
    val imageUrl: String,
    val title: String,
    val subtitle: String,
    val action: Action,
    val validFrom: ZonedDateTime?,
    val validTill: ZonedDateTime?,
    val pageLink: String?,
) {
    var message: String? = null

    sealed interface Action {
        data class Id(val id: Long) : Action
        data class Category(val slug: String) : Action
        data class Url(val url: String) : Action
        data object Page : Action
        data object Section : Action
        data object Screen : Action
        data object None : Action

        // The screens a "screen" banner opens on the casino home page (HomeEventHandler).
        data object Search : Action
        data object BetGames : Action
        data class Registration(val value: String?) : Action
        data object RacingGames : Action

        companion object {
            /** A "screen" banner's action: the screen its link names; another one stays [Screen]. */
            fun screen(details: BannerDetails?): Action = when (details?.getLink()) {
                "search" -> Search
                "betgames" -> BetGames
                "registration" -> Registration(details.getIdOrNull())
                "racing_games" -> RacingGames
                else -> Screen
            }
        }
    }
}
