package unnamed

import android.content.SharedPreferences
import com.pelvevan.domain.models.content.RemoteLocale

/** Remembers the language the player chose. */
class SaveLocaleUseCase(private val preferences: SharedPreferences) {
    val repository: SaveLocaleUseCase get() = this

    fun saveSelectedLocale(locale: RemoteLocale) {
        preferences.edit().putString(KEY_LANGUAGE_SELECTED, locale.iso).apply()
    }

    /** The language the player chose before, empty when none was. */
    fun fetchSelectedLanguage(): String = preferences.getString(KEY_LANGUAGE_SELECTED, null).orEmpty()

    companion object {
        const val KEY_LANGUAGE_SELECTED = "KEY_LANGUAGE_SELECTED"
    }
}
