package unnamed

/** The promotion banner's button: the lobby opens the promotions. */
class PromotionAction(private val receiver: LobbyActivityBase) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onNavigationEventReceived(NavigationEvent.PaymentEvents.Promo)
    }
}
