/*
 * Stores one boolean flag in shared preferences and passes the component's dispatcher to
 * BooleanStateSource; load returns false if the key was never written.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

class PinPreferencesStore(
    component: AppComponent,
    private val prefs: SharedPreferences
) : BooleanStateSource(component.dispatcher()) {

    override suspend fun load(): Boolean = prefs.getBoolean(
        KEY_REQUIRE_PIN_AFTER_SESSION_RESTORE,
        false
    )

    override suspend fun save(value: Boolean) {
        // The core-ktx edit applies the change asynchronously, because commit defaults to false.
        prefs.edit { putBoolean(KEY_REQUIRE_PIN_AFTER_SESSION_RESTORE, value) }
    }

    /**
     * clear writes false rather than removing the key, so a later load returns false in both
     * cases.
     */
    override suspend fun clear() {
        prefs.edit {
            putBoolean(KEY_REQUIRE_PIN_AFTER_SESSION_RESTORE, false)
        }
    }

    private companion object {
        const val KEY_REQUIRE_PIN_AFTER_SESSION_RESTORE = "KEY_REQUIRE_PIN_AFTER_SESSION_RESTORE"
    }
}
