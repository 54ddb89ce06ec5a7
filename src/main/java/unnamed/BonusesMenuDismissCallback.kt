package unnamed

/** The bonuses menu closed: a bonus taken there changes the balances, so the lobby's content is refreshed. */
class BonusesMenuDismissCallback(private val activity: LobbyActivityBase) : () -> Unit {
    override fun invoke() = activity.refreshContent()
}
