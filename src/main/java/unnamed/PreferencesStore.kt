package unnamed

import android.content.SharedPreferences

private const val PLAYER_ID_KEY = "PLAYER_ID"

internal class PreferencesStore(component: AppComponent, private val prefs: SharedPreferences) :
    FlowBase<Long>(component.tracker) {

    override suspend fun clear() {
        prefs.edit().putLong(PLAYER_ID_KEY, -1L).apply()
    }

    override suspend fun load(): Long? {
        // -1 marks no stored id: it is the default when the key is absent and what clearPlayerId
        // writes. It is returned as is, not as null.
        val value = prefs.getLong(PLAYER_ID_KEY, -1)
        return value
    }

    override suspend fun save(id: Long) {
        prefs.edit().putLong(PLAYER_ID_KEY, id).apply()
    }
}
