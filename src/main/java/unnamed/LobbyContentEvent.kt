package unnamed

/** What the lobby's content area is asked to show (LobbyActivity.handleLobbyEvent). */
sealed interface LobbyContentEvent {
    /** The lobby's start page of the selected product. */
    data object Home : LobbyContentEvent

    /** A page of the sportsbook, by its path. */
    data class SportsPage(val path: String) : LobbyContentEvent

    /** A casino game, by its id (a game deep link). */
    data class Game(val gameId: String) : LobbyContentEvent
}
