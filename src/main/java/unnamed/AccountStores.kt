package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/*
 * The small local stores AccountRepositoryImpl keeps its player-side flags and names in, each
 * under its own key in the preferences it is given.
 */

/** Whether the player's reminder is on (null until set). */
class ReminderFlagStore(private val prefs: SharedPreferences) {
    fun isEnabled(): Boolean? = if (prefs.contains(KEY)) prefs.getBoolean(KEY, false) else null
    fun setEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY, enabled).apply()
    fun clear() = prefs.edit().remove(KEY).apply()
    private companion object { const val KEY = "KEY_REMINDER_ENABLED" }
}

/** Whether the player finished the onboarding. */
class OnboardingStore(private val prefs: SharedPreferences) {
    fun setCompleted(completed: Boolean) = prefs.edit().putBoolean(KEY, completed).apply()
    fun clear() = prefs.edit().remove(KEY).apply()
    private companion object { const val KEY = "KEY_ONBOARDING_COMPLETED" }
}

/** Whether quick login (PIN or biometrics) is on (null until set). */
class QuickLoginStore(private val prefs: SharedPreferences) {
    fun isEnabled(): Boolean? = if (prefs.contains(KEY)) prefs.getBoolean(KEY, false) else null
    fun setEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY, enabled).apply()
    private companion object { const val KEY = "KEY_QUICK_LOGIN_ENABLED" }
}

/** The last user name typed at login. */
class UsernameStore(private val prefs: SharedPreferences) {
    fun get(): String? = prefs.getString(KEY, null)
    fun save(username: String) = prefs.edit().putString(KEY, username).apply()
    private companion object { const val KEY = "KEY_USERNAME" }
}

/** The last e-mail address the player gave. */
class EmailStore(private val prefs: SharedPreferences) {
    fun get(): String? = prefs.getString(KEY, null)
    fun save(email: String) = prefs.edit().putString(KEY, email).apply()
    private companion object { const val KEY = "KEY_EMAIL" }
}

/** The app's light or dark appearance as the player chose it. */
class AppearanceStore(private val prefs: SharedPreferences) {
    fun get(): AppearanceMode? = prefs.getString(KEY, null)?.let { name -> AppearanceMode.entries.firstOrNull { it.name == name } }
    fun set(mode: AppearanceMode) = prefs.edit().putString(KEY, mode.name).apply()
    private companion object { const val KEY = "KEY_APPEARANCE_MODE" }
}

/** Light, dark, or as the system says. */
enum class AppearanceMode { AUTO, LIGHT, DARK }

/** The signed-in player's status as last read, in memory, for synchronous readers. */
class CurrentUserStatusHolder : ValueHolder7 {
    private val status = MutableStateFlow<UserStatus?>(null)
    override val flow: ValueStream<HeldValue> get() = status
    override fun setCurrent(value: HeldValue) = set(value as UserStatus?)
    override fun current(): UserStatus? = status.value
    fun set(value: UserStatus?) { status.value = value }
    fun observe(): Flow<UserStatus?> = status.asStateFlow()
}

/** Restarts the session timer: the session starts now. */
class SessionResetter(private val sessionCache: SessionCache) {
    suspend fun reset() = sessionCache.set(System.currentTimeMillis())
}
