/*
 * Asks the websocket manager for a shared flow of the cache-cleared client event.
 */
package unnamed

class ExecuteLambda(val websocketManager: WebsocketManager) {
    suspend operator fun invoke() = websocketManager.createSharedFlow(
        ClientEvent.CacheEvent.CacheCleared
    )
}
