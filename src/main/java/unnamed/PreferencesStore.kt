package unnamed

import android.content.SharedPreferences

private const val PLAYER_ID_KEY = "PLAYER_ID"

internal class PreferencesStore(component: AppComponent, private val prefs: SharedPreferences) :
    PlayerIdRepository(component.tracker) {

    override suspend fun clearPlayerId() {
        prefs.edit().putLong(PLAYER_ID_KEY, -1L).apply()
    }

    override suspend fun loadPlayerId(): Long? {
        // -1 marks no stored id: it is the default when the key is absent and what clearPlayerId
        // writes. It is returned as is, not as null.
        val value = prefs.getLong(PLAYER_ID_KEY, -1)
        return value
    }

    override suspend fun savePlayerId(id: Any?) {
        prefs.edit().putLong(PLAYER_ID_KEY, (id as Number).toLong()).apply()
    }
}
