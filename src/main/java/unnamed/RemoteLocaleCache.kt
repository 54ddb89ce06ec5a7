/*
 * Keeps a RemoteLocale list as one Gson JSON string in SharedPreferences under KEY_REMOTE_LOCALES.
 * Save overwrites it, load parses it back, and clear removes it.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.pelvevan.domain.models.content.RemoteLocale
import java.lang.reflect.Type

/**
 * A RemoteLocaleCache provides caching for Remote Locales
 */
internal class RemoteLocaleCache(
    appComponent: AppComponent,
    private val prefs: SharedPreferences,
    private val gson: Gson
) : RemoteLocalesFlow(appComponent.dispatcher()) {
    override suspend fun save(remoteLocales: List<RemoteLocale>) {
        val json = gson.toJson(remoteLocales)
        prefs.edit().putString(KEY_REMOTE_LOCALES, json).apply()
    }

    override suspend fun load(): List<RemoteLocale>? {
        // A missing key gives null, so load returns null rather than an empty list.
        val json = prefs.getString(KEY_REMOTE_LOCALES, null)

        return json?.let {
            // The TypeToken subclass keeps the element type, so Gson builds RemoteLocale items
            // instead of untyped maps.
            val type: Type = RemoteLocaleListType().type
            gson.fromJson(json, type)
        }
    }

    override suspend fun clear() {
        prefs.edit().remove(KEY_REMOTE_LOCALES).apply()
    }

    companion object {
        const val KEY_REMOTE_LOCALES = "KEY_REMOTE_LOCALES"
    }
}
