/*
 * Persists a map from Long keys to Boolean flags as a single Gson JSON string in
 * SharedPreferences. load returns an empty map when nothing is stored, save overwrites the whole
 * string, and clear removes the key.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LimitsShownRepository(
    appComponent: AppComponent,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : BooleanMapSource(appComponent.dispatcher()) {

    override suspend fun load(): Map<Long, Boolean> {
        return preferences.getString("KEY_WAS_SET_LIMITS_SHOWN", null)?.let { json ->
            gson.fromJson<Map<Long, Boolean>>(json, object : TypeToken<Map<Long, Boolean>>() {}.type)
        } ?: emptyMap()
    }

    override suspend fun save(map: Map<Long, Boolean>) {
        preferences.edit().putString("KEY_WAS_SET_LIMITS_SHOWN", gson.toJson(map)).apply()
    }

    override suspend fun clear() {
        preferences.edit().remove("KEY_WAS_SET_LIMITS_SHOWN").apply()
    }
}
