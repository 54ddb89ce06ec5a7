package unnamed

/** The lobby's first content (and each later content event) goes to the page on show. */
class InitContentObserver(private val receiver: LobbyActivityBase, private val kind: Int) : (LobbyContentEvent) -> Unit {
    override fun invoke(p1: LobbyContentEvent) {
        receiver.handleLobbyEvent(p1)
    }
}
