package unnamed

/**
 * Receives and exposes the current session, which may be null.
 */
interface SessionStore {

    fun onSession(session: SessionData)
    val session: SessionData?
}
