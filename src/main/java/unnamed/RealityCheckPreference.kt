/*
 * Keeps one boolean under a single SharedPreferences key, reading as true when absent. Reset
 * writes true back, and every write uses apply, so it reaches disk asynchronously.
 */
package unnamed

import android.content.SharedPreferences

class RealityCheckPreference(component: AppComponent, val preferences: SharedPreferences) :
    RealityCheckBase<Boolean>(component.ioDispatcher()) {

    override suspend fun read(): Boolean = preferences.getBoolean(
        "KEY_REALITY_CHECK_STATUS",
        true
    )

    override suspend fun reset() {
        preferences.edit().putBoolean("KEY_REALITY_CHECK_STATUS", true).apply()
    }

    override suspend fun write(value: Boolean) =
        preferences.edit().putBoolean("KEY_REALITY_CHECK_STATUS", value).apply()
}
