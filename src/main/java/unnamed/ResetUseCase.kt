package unnamed

import android.content.SharedPreferences

/** Resets the app's stored state, when the configuration asks for it (ConfigProvider.isResetEnabled). */
class ResetUseCase(val repository: Repository) {

    class Repository(private val preferences: SharedPreferences) {
        /** Forgets everything the app stored in its preferences. */
        fun reset() {
            preferences.edit().clear().apply()
        }
    }
}
