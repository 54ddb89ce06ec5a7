package unnamed

/** The coroutine scope holder the registration forms create for themselves; they call nothing on it. */
class ScopeHolder
