/*
 * Stores the last synchronization time as its ZonedDateTime string under a single
 * SharedPreferences key, and load parses it back, giving null when nothing is stored. clear writes
 * null, which SharedPreferences treats as removing the key; apply commits asynchronously.
 */
package unnamed

import android.content.SharedPreferences
import java.time.ZonedDateTime

class SynchronizationTimeRepository(
    appComponent: AppComponent,
    val preferences: SharedPreferences,
) : ZonedDateTimeAdapter(appComponent.dispatcher()) {

    override suspend fun save(
        lastSync: ZonedDateTime,
    ) {
        preferences.edit()
            .putString("LAST_SYNCHRONIZATION_KEY", lastSync.toString())
            .apply()
    }

    override suspend fun load(): ZonedDateTime? {
        // A stored string that is not a valid ZonedDateTime makes parse throw
        // DateTimeParseException.
        return preferences.getString("LAST_SYNCHRONIZATION_KEY", null)?.let { dateString ->
            ZonedDateTime.parse(dateString)
        }
    }

    override suspend fun clear() {
        preferences.edit()
            .putString("LAST_SYNCHRONIZATION_KEY", null)
            .apply()
    }
}
