/*
 * Persists a translation map as Gson JSON in SharedPreferences, together with the last request
 * time and the previously used ISO value, under three fixed keys. Writes use apply, so the
 * in-memory preferences change at once and the disk write happens later. clear removes all three
 * keys in a single edit.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private const val KEY_TRANSLATIONS = "KEY_TRANSLATIONS"

private const val KEY_TRANSLATIONS_LAST_REQUEST_TIME = "KEY_TRANSLATIONS_LAST_REQUEST_TIME"
private const val KEY_TRANSLATIONS_PREVIOUS_ISO = "KEY_TRANSLATIONS_PREVIOUS_ISO"

/** The splash view model names this store TranslationStore. */
typealias TranslationStore = TranslationCacheStore

class TranslationCacheStore(
    appComponent: AppComponent,
        @JvmField val preferences: SharedPreferences,
        @JvmField val gson: Gson
) :
    PreferenceEntry(appComponent.dispatcher()) {

    override fun hasTranslations(): Boolean {
        // True once translations have been saved at least once, even as an empty map.
        return preferences.contains(KEY_TRANSLATIONS)
    }

    override suspend fun load(): Map<String, String> {
        val stored = preferences.getString(KEY_TRANSLATIONS, null)
        if (stored != null) {
            // The TypeToken subclass keeps Map<String, String> available at runtime, which Gson
            // needs because generic types are erased.
            val type = TranslationMapTypeToken().type
            // fromJson returns null for a stored JSON null, and that null becomes an empty map.
            return gson.fromJson<Map<String, String>>(stored, type)
                ?: emptyMap()
        }
        return emptyMap()
    }

    override suspend fun save(translations: Map<String, String>) {
        preferences.edit().putString(KEY_TRANSLATIONS, gson.toJson(translations)).apply()
    }

    override suspend fun clear() {
        preferences.edit()
            .remove(KEY_TRANSLATIONS)
            .remove(KEY_TRANSLATIONS_LAST_REQUEST_TIME)
            .remove(KEY_TRANSLATIONS_PREVIOUS_ISO)
            .apply()
    }

    override fun getTimestamp(): Long {
        // Returns 0 when no request time was ever stored.
        return preferences.getLong(KEY_TRANSLATIONS_LAST_REQUEST_TIME, 0L)
    }

    override fun setTimestamp(timestamp: Long) {
        preferences.edit().putLong(KEY_TRANSLATIONS_LAST_REQUEST_TIME, timestamp).apply()
    }

    override fun getCachedIso(): String {
        // An absent key yields the empty-string default.
        val key=  preferences.getString(KEY_TRANSLATIONS_PREVIOUS_ISO, "")
        return  key.toString()
    }

    override fun setCachedIso(iso: String) {
        preferences.edit().putString(KEY_TRANSLATIONS_PREVIOUS_ISO, iso).apply()
    }
}

private class TranslationMapTypeToken : TypeToken<Map<String, String>>()
