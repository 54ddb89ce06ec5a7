package unnamed

import android.content.SharedPreferences

/**
 * The session's auth key and token (BaseScreenViewModel), kept in the secured preferences: the
 * login saves them, logout clears them.
 */
class AuthKeyStorage(appComponent: AppComponent, private val prefs: SharedPreferences) :
    BaseScreenViewModel(appComponent.dispatcher()) {
    override suspend fun load(): AuthKeyWithToken? {
        val key = prefs.getString(KEY_AUTH_KEY, null) ?: return null
        val token = prefs.getString(KEY_AUTH_TOKEN, null) ?: return null
        return AuthKeyWithToken(key, token)
    }

    override suspend fun save(value: AuthKeyWithToken) =
        prefs.edit().putString(KEY_AUTH_KEY, value.key).putString(KEY_AUTH_TOKEN, value.token).apply()

    override suspend fun clear() = prefs.edit().remove(KEY_AUTH_KEY).remove(KEY_AUTH_TOKEN).apply()

    private companion object {
        const val KEY_AUTH_KEY = "KEY_AUTH_KEY"
        const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
    }
}
