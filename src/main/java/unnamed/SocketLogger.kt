package unnamed

/** The live socket's log under the name the dependency factory resolves it by. */
interface SocketLogger : Logger
