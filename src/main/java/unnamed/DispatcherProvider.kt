package unnamed

/** What WebsocketManager and the casino view model take as their dispatchers ([SocketLogger]). */
interface DispatcherProvider
