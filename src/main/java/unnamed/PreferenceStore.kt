package unnamed

import android.content.SharedPreferences

/** Values kept by key in the app's preferences (the account verification screen's opened-link flag). */
class PreferenceStore(private val preferences: SharedPreferences) {
    fun get(key: String): Any? = preferences.all[key]

    fun put(value: Boolean, key: String) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
