package unnamed

/** The partner-login banner's button: the lobby asks the player to sign in. */
class PartnerLoginAction(private val receiver: LobbyActivityBase, private val kind: Int) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onSignInRequested()
    }
}
