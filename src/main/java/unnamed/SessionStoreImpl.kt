package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's one [SessionStore]: it keeps the session it is last given, in memory. */
class SessionStoreImpl : SessionStore {
    private val changes = MutableStateFlow<SessionData?>(null)

    override val session: SessionData? get() = changes.value

    override fun onSession(session: SessionData) {
        changes.value = session
    }

    override fun sessionChanges(): Flow<SessionData?> = changes
}
