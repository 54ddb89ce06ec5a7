package unnamed

/** What WebsocketManager and the casino view model take to learn of network changes ([EventDispatcher]). */
interface DispatcherProvider
