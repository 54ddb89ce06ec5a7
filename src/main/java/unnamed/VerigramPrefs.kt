/*
 * Keeps one Boolean flag under a single SharedPreferences key, running FlowBase on the app
 * component's dispatcher. load returns false when the key is missing, clear writes false instead
 * of removing the key, and every write is applied asynchronously.
 */
package unnamed

import android.content.SharedPreferences

class VerigramPrefs(
    appComponent: AppComponent,
    val preferences: SharedPreferences,
) : FlowBase<Boolean>(appComponent.dispatcher()) {

    override suspend fun load(): Boolean {
        return this.preferences.getBoolean("KEY_VERIGRAM_SHOWN", false)
    }

    override suspend fun clear() {
        val edit = this.preferences.edit()
        edit.putBoolean("KEY_VERIGRAM_SHOWN", false)
        edit.apply()
    }

    override suspend fun save(value: Boolean) {
        val booleanValue = value
        val edit = this.preferences.edit()
        edit.putBoolean("KEY_VERIGRAM_SHOWN", booleanValue)
        edit.apply()
    }
}
