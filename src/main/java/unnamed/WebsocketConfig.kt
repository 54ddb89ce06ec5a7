package unnamed

/** The live socket's settings, as WebsocketManager takes them. */
interface WebsocketConfig
