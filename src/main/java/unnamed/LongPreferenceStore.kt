package unnamed

import android.content.SharedPreferences

/**
 * The Long stores DependencyModule registers, each kept under its own key in the plain
 * preferences: a missing value reads as null.
 */
private fun SharedPreferences.readLong(key: String): Long? =
    if (contains(key)) getLong(key, 0L) else null

/** The session start (SessionCache). */
class SessionStartStore(appComponent: AppComponent, private val prefs: SharedPreferences) :
    SessionCache(appComponent.dispatcher()) {
    override suspend fun load(): Long? = prefs.readLong("KEY_SESSION_START")
    override suspend fun save(value: Long) = prefs.edit().putLong("KEY_SESSION_START", value).apply()
    override suspend fun clear() = prefs.edit().remove("KEY_SESSION_START").apply()
}

/** When the user last logged in (LongSource, set on each login). */
class LoginTimeStore(appComponent: AppComponent, private val prefs: SharedPreferences) :
    LongSource(appComponent.dispatcher()) {
    override suspend fun load(): Long? = prefs.readLong("KEY_LOGIN_TIME")
    override suspend fun save(value: Long) = prefs.edit().putLong("KEY_LOGIN_TIME", value).apply()
    override suspend fun clear() = prefs.edit().remove("KEY_LOGIN_TIME").apply()
}

/** When the user was last seen (LongRepository: saveLastSeen, loadAccountInfo). */
class LastSeenStore(appComponent: AppComponent, private val prefs: SharedPreferences) :
    LongRepository(appComponent.dispatcher()) {
    override suspend fun load(): Long? = prefs.readLong("KEY_LAST_SEEN")
    override suspend fun save(value: Long) = prefs.edit().putLong("KEY_LAST_SEEN", value).apply()
    override suspend fun clear() = prefs.edit().remove("KEY_LAST_SEEN").apply()
}

/** When the session was last synchronised (LongValueHolder: setLastSyncTime, refreshSession). */
class LastSyncTimeStore(appComponent: AppComponent, private val prefs: SharedPreferences) :
    LongValueHolder(appComponent.dispatcher()) {
    override suspend fun load(): Long? = prefs.readLong("KEY_LAST_SYNC_TIME")
    override suspend fun save(value: Long) = prefs.edit().putLong("KEY_LAST_SYNC_TIME", value).apply()
    override suspend fun clear() = prefs.edit().remove("KEY_LAST_SYNC_TIME").apply()
}
