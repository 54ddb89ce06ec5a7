package unnamed

/** Stores the session: the time the app last left the foreground. */
interface SessionStorage {
    suspend fun saveTimestamp(timestamp: Long)
}
