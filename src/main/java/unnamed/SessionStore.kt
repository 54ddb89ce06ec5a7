package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Receives and exposes the current session, which may be null.
 */
interface SessionStore {

    fun onSession(session: SessionData)
    val session: SessionData?

    /** The session now and each one that replaces it. */
    fun sessionChanges(): Flow<SessionData?>
}
