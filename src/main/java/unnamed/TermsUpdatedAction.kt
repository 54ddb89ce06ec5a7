package unnamed

/** The updated-terms banner's button ("go to home"): the lobby goes to its start page. */
class TermsUpdatedAction(private val receiver: LobbyActivityBase) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onNavigationEventReceived(NavigationEvent.PaymentEvents.Lobby)
    }
}
