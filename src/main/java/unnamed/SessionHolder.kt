package unnamed

/** Holds the session storage. */
class SessionHolder(val storage: SessionStorage)
