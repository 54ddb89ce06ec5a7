/*
 * Stores session start and end times as strings in SharedPreferences under two keys. load returns
 * null unless both values parse as Long.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsSessionStore(
    v: AppComponent,
    private val prefs: SharedPreferences
) : FlowBase<SessionTimes?>(v.dispatcher()) {

    override suspend fun load(): SessionTimes? {
        val start = prefs.getString("SESSION_START_TIME_KEY", null)?.toLongOrNull()
        val end = prefs.getString("SESSION_END_TIME_KEY", null)?.toLongOrNull()
        return SessionTimes(start ?: return null, end ?: return null)
    }

    override suspend fun save(value: SessionTimes?) {
        // A null value writes the text "null" under both keys, and load then reads that back as
        // null.
        prefs.edit { putString("SESSION_START_TIME_KEY", value?.start.toString()) }
        prefs.edit { putString("SESSION_END_TIME_KEY", value?.end.toString()) }
    }

    override suspend fun clear() {
        // Putting null removes each key, so a later load returns null.
        prefs.edit { putString("SESSION_START_TIME_KEY", null) }
        prefs.edit { putString("SESSION_END_TIME_KEY", null) }
    }
}
