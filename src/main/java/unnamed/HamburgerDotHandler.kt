/*
 * Shows or hides the dot on the lobby status card's menu button. Only HIDDEN hides it, and nothing
 * happens when the card is absent.
 */
package unnamed

class HamburgerDotHandler(private val receiver: LobbyActivityBase) : (HamburgerButtonDotState) -> Unit {
    override fun invoke(p1: HamburgerButtonDotState) {
        val statusCard = receiver.getLobbyView()
        if (p1 == HamburgerButtonDotState.HIDDEN) {
            statusCard?.hideHamburgerDot()
        } else {
            statusCard?.showHamburgerDot()
        }
    }
}
