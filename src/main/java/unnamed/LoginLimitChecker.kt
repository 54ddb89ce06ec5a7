package unnamed

import android.content.SharedPreferences

/**
 * The logins that have signed in on this device before (KEY_KNOWN_USERS): a known login is not
 * offered the biometric login again.
 */
class LoginLimitChecker(private val source: SharedPreferences) {

    val store: Set<String> get() = source.getStringSet(KEY_KNOWN_USERS, null) ?: emptySet()

    /** Remembers [login] as known. */
    fun setTitle(login: String?) {
        login ?: return
        source.edit().putStringSet(KEY_KNOWN_USERS, store + login).apply()
    }

    private companion object {
        const val KEY_KNOWN_USERS = "KEY_KNOWN_USERS"
    }
}
