package unnamed

/** Stores the session. */
interface SessionStorage
