/*
 * Returns a shared flow for the PlayerDisabled event, obtained from the websocket manager.
 */
package unnamed

class ActionInvokeCoroutine(private val host: WebsocketManager) {
	suspend fun invoke(): Any?  {
		return host.createSharedFlow(ClientEvent.TypedEvent.PlayerDisabled)
	}
}
