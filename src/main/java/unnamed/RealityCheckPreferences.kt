/*
 * Keeps one Long timeout in SharedPreferences under a fixed key and reads back 1200 when the key
 * is absent; clear writes 1200 rather than removing the key.
 */
package unnamed

import android.content.SharedPreferences

class RealityCheckPreferences(
    appComponent: AppComponent,
    private val preferences: SharedPreferences
) : LongSlot(appComponent.dispatcher()) {

    override suspend fun clear() {
        // apply() updates memory at once but writes to disk asynchronously.
        preferences.edit().putLong(KEY_REALITY_CHECK_TIMEOUT, DEFAULT_REALITY_CHECK_TIMEOUT).apply()
    }

    override suspend fun load(): Long {
        return preferences.getLong(KEY_REALITY_CHECK_TIMEOUT, DEFAULT_REALITY_CHECK_TIMEOUT)
    }

    override suspend fun save(value: Long) {
        preferences.edit().putLong(KEY_REALITY_CHECK_TIMEOUT, value).apply()
    }

    private companion object {
        const val KEY_REALITY_CHECK_TIMEOUT = "KEY_REALITY_CHECK_TIMEOUT"
        const val DEFAULT_REALITY_CHECK_TIMEOUT = 1200L
    }
}
