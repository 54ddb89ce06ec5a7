package unnamed

/**
 * The lobby's forced update: when the view model says the installed version is below the
 * operator's minimum, the store page opens ([UpdateAppAction]) and the lobby closes.
 */
class ForceUpdateObserver(private val receiver: LobbyActivityBase, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (!p1) return
        UpdateAppAction(receiver).invoke()
        receiver.finish()
    }
}
