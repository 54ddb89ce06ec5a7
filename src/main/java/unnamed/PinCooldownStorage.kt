/*
 * Maps a CooldownSnapshot onto three Long preferences, writing all of them through one editor; a
 * null snapshot goes to clear.
 */
package unnamed

import android.content.SharedPreferences

// Persists and restores the three PIN cooldown values in SharedPreferences; clear() zeroes all three.
class PinCooldownStorage(val prefs: SharedPreferences) : BaseHolder<CooldownSnapshot>() {
    override fun clear() {
        val edit = prefs.edit()
        edit.putLong("KEY_PIN_COOLDOWN_SYSTEM_BOOT_TIME_LIMIT", 0L)
        edit.putLong("KEY_PIN_COOLDOWN_TIMESTAMP_LIMIT", 0L)
        edit.putLong("KEY_PIN_COOLDOWN_BOOT_ANCHOR", 0L)
        // apply writes without blocking; the in-memory preferences already hold the new values, so
        // a following fetch sees them.
        edit.apply()
    }

    /**
     * Missing keys read as 0L, so a cleared store and one never written give the same snapshot.
     */
    override fun fetch(): CooldownSnapshot = CooldownSnapshot(
        systemBootTimeLimit = prefs.getLong("KEY_PIN_COOLDOWN_SYSTEM_BOOT_TIME_LIMIT", 0L),
        timestampLimit = prefs.getLong("KEY_PIN_COOLDOWN_TIMESTAMP_LIMIT", 0L),
        bootAnchor = prefs.getLong("KEY_PIN_COOLDOWN_BOOT_ANCHOR", 0L),
    )

    override fun update(newValue: CooldownSnapshot?) {
        val snapshot = newValue ?: return clear()
        val edit = prefs.edit()
        edit.putLong("KEY_PIN_COOLDOWN_SYSTEM_BOOT_TIME_LIMIT", snapshot.systemBootTimeLimit)
        edit.putLong("KEY_PIN_COOLDOWN_TIMESTAMP_LIMIT", snapshot.timestampLimit)
        edit.putLong("KEY_PIN_COOLDOWN_BOOT_ANCHOR", snapshot.bootAnchor)
        edit.apply()
    }
}
