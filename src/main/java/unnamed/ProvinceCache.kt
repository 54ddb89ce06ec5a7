/*
 * Stores a province list as JSON in SharedPreferences under one key using Gson. fetch returns an
 * empty list when nothing is stored, update overwrites the entry, and clear removes it; both
 * writes use apply, so they finish in the background.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProvinceCache(private val preferences: SharedPreferences, private val gson: Gson) : ProviderListState() {
    override fun fetch(): List<ProvinceEntity> {
        val cacheJson = preferences.getString(KEY_PROVINCES_V3, null)
        return cacheJson?.let {
            // The anonymous TypeToken keeps the generic element type so Gson builds ProvinceEntity
            // objects.
            object : TypeToken<List<ProvinceEntity>>() {}.let { gson.fromJson<List<ProvinceEntity>>(cacheJson, it.type) }
        } ?: emptyList()
    }

    override fun update(provinces: List<ProvinceEntity>?) {
        preferences.edit().putString(KEY_PROVINCES_V3, gson.toJson(provinces)).apply()
    }

    override fun clear() {
        preferences.edit().remove(KEY_PROVINCES_V3).apply()
    }

    companion object {
        private const val KEY_PROVINCES_V3 = "KEY_PROVINCES_V3"
    }
}
