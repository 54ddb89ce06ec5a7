/*
 * Keeps one ConstantsData as Gson JSON under a single SharedPreferences key, and save, load and
 * clear all work on that key.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvevan.domain.models.content.ConstantsData

class RemoteConstantsStore(
    dispatchers: AppComponent,
    val preferences: SharedPreferences,
    val gson: Gson
) : FlowBase<ConstantsData>(dispatchers.io()) {

    /**
     * The subclass carries ConstantsData's full type for Gson's fromJson.
     */
    class ConstantsDataTypeToken : TypeToken<ConstantsData>()

    override suspend fun clear() {
        preferences.edit().remove("KEY_REMOTE_CONSTANTS_DATA").apply()
    }

    override suspend fun load(): ConstantsData? {
        // A missing key or any exception while reading or parsing gives null instead of an error.
        return try {
            val json = preferences.getString("KEY_REMOTE_CONSTANTS_DATA", null)
            if (json != null) {
                gson.fromJson<ConstantsData>(json, ConstantsDataTypeToken().type)
            } else null
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun save(value: ConstantsData) {
        preferences.edit()
            .putString("KEY_REMOTE_CONSTANTS_DATA", gson.toJson(value))
            .apply()
    }
}
