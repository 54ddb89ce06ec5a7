/*
 * Persists one refresh token in SharedPreferences under a single key, as Gson JSON of a
 * RefreshTokenEntity. update writes or removes it, fetch rebuilds a RefreshTokenRequest from it,
 * and clear removes it.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson

class SharedPrefsTokenStore(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : TokenService() {

    override fun clear() {
        // Putting null removes the key.
        preferences.edit().putString(KEY_REFRESH_TOKEN, null).apply()
    }

    override fun fetch(): RefreshTokenRequest? {
        val json = preferences.getString(KEY_REFRESH_TOKEN, "")
        val entity = json?.let { gson.fromJson(it, RefreshTokenEntity::class.java) }
        return entity?.let { RefreshTokenRequest(it.token) }
    }

    /**
     * A null newValue stores null, which removes the key just as clear does.
     */
    override fun update(newValue: RefreshTokenRequest?) =
        preferences.edit()
            .putString(KEY_REFRESH_TOKEN, newValue?.let { request -> gson.toJson(RefreshTokenEntity(request.token)) })
            .apply()

    private companion object {
        const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
    }
}
