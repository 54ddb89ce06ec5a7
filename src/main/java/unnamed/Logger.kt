package unnamed

/** The log WebsocketManager takes. */
interface Logger
