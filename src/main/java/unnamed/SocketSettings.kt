package unnamed

/** The live socket's settings under the name the dependency factory resolves them by. */
interface SocketSettings : WebsocketConfig
