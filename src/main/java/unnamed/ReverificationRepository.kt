/*
 * Persists one boolean flag in shared preferences under a fixed key, reading false when unset.
 */
package unnamed

import android.content.SharedPreferences

internal class ReverificationRepository(
    appComponent: AppComponent,
    private val prefs: SharedPreferences
) :
    FlowBase<Boolean>(appComponent.dispatcher()) {

    override suspend fun load(): Boolean {
        return prefs.getBoolean("REVERIFICATION_REQUIRED", false)
    }

    override suspend fun save(value: Boolean) {
        prefs.edit().putBoolean("REVERIFICATION_REQUIRED", value).apply()
    }

    /**
     * Clearing writes false instead of removing the key; load sees no difference.
     */
    override suspend fun clear() {
        prefs.edit().putBoolean("REVERIFICATION_REQUIRED", false).apply()
    }
}
