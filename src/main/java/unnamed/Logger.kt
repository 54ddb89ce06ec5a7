package unnamed

/** What WebsocketManager takes as its log; the dependency factory hands it the [EventDispatcher]. */
interface Logger
