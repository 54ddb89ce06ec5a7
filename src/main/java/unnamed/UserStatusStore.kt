package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson

/** The player's status as last read, kept as JSON in the preferences (AccountRepositoryImpl's cache). */
class UserStatusStore(private val prefs: SharedPreferences, private val gson: Gson) : UserStatusHolder() {
    override fun fetch(): UserStatus? = prefs.getString(KEY, null)?.let { gson.fromJson(it, UserStatus::class.java) }

    override fun update(newValue: UserStatus?) {
        if (newValue == null) clear() else prefs.edit().putString(KEY, gson.toJson(newValue)).apply()
    }

    override fun clear() = prefs.edit().remove(KEY).apply()

    private companion object {
        const val KEY = "KEY_USER_STATUS"
    }
}
