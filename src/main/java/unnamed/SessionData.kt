package unnamed

/** The signed-in player's session, as SessionStore keeps it. */
class SessionData
