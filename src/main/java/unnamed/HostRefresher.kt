/*
 * Calls getViewEventsLog on the host for each value and discards the result.
 */
package unnamed

class HostRefresher(private val host: HomeViewModel) : suspend (Any) -> Unit {
    override suspend fun invoke(value: Any) {
        host.getViewEventsLog().let{}
    }
}
