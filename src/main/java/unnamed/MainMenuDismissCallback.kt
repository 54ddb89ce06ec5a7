package unnamed

/** The main menu sheet closed: with no sheet left open, the lobby may show its waiting popover. */
class MainMenuDismissCallback(private val activity: LobbyActivityBase) : () -> Unit {
    override fun invoke() = activity.onNoFragmentsVisible()
}
