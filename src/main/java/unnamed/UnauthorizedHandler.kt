/*
 * Passes each unauthorized type to the activity, which shows the matching info bar.
 */
package unnamed

class UnauthorizedHandler(private val receiver: LobbyActivityBase) : (UnauthType) -> Unit {
    override fun invoke(p1: UnauthType) {
        return receiver.showUnauthorizedBar(p1)
    }
}
