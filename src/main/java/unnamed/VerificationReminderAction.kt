package unnamed

/** The verification reminder banner's button: the lobby opens the account verification. */
class VerificationReminderAction(private val receiver: LobbyActivityBase) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onVerificationRequested()
    }
}
