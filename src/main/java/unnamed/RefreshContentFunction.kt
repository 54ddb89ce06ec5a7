/*
 * Calls the activity's refreshContent on each emission and ignores the Long value.
 */
package unnamed

class RefreshContentFunction(private val receiver: LobbyActivityBase) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        return receiver.refreshContent()
    }
}
