package unnamed

/** What the dependency factory hands WebsocketManager as its [DispatcherProvider]. */
interface SocketLogger : DispatcherProvider
