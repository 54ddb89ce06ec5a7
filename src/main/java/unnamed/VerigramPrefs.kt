package unnamed

import android.content.SharedPreferences

class VerigramPrefs(
    appComponent: AppComponent,
    val preferences: SharedPreferences,
) : VerigramPrefsBase(appComponent.dispatcher()) {

    override suspend fun isVerigramShown(): Boolean {
        // An absent key reads as false, the same as after a reset.
        return this.preferences.getBoolean("KEY_VERIGRAM_SHOWN", false)
    }

    override suspend fun resetVerigramShown() {
        val edit = this.preferences.edit()
        edit.putBoolean("KEY_VERIGRAM_SHOWN", false)
        // apply updates memory at once and writes to disk later, so an immediate read sees the new
        // value.
        edit.apply()
    }

    override suspend fun setVerigramShown(value: Any?) {
        // A null or non-Boolean value throws here before anything is written.
        val booleanValue = value as Boolean
        val edit = this.preferences.edit()
        edit.putBoolean("KEY_VERIGRAM_SHOWN", booleanValue)
        edit.apply()
    }
}
