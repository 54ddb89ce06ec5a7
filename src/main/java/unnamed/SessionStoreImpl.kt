package unnamed

/** The app's one [SessionStore]: it keeps the session it is last given, in memory. */
class SessionStoreImpl : SessionStore {
    override var session: SessionData? = null
        private set

    override fun onSession(session: SessionData) {
        this.session = session
    }
}
