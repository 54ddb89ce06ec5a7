package unnamed

import android.content.SharedPreferences
import android.os.SystemClock

/**
 * PinCooldownTimer
 *
 * Computes the remaining PIN cooldown. While the stored boot anchor still matches the
 * current boot, the boot-time limit is used; otherwise the wall-clock limit is used.
 */
class PinCooldownTimer(
    val prefs: SharedPreferences,
) {
    fun remainingMillis(): Long {
        val currentSystemTime = System.currentTimeMillis()
        val currentBootTime = SystemClock.elapsedRealtime()
        val cachedBootAnchor = prefs.getLong("KEY_PIN_COOLDOWN_BOOT_ANCHOR", 0L)

        val remaining =
            if (Math.abs((currentSystemTime - currentBootTime) - cachedBootAnchor) < 5000L) {
                prefs.getLong("KEY_PIN_COOLDOWN_SYSTEM_BOOT_TIME_LIMIT", 0L) - currentBootTime
            } else {
                // After a reboot elapsed time resets, so the wall-clock limit is used instead.
                prefs.getLong("KEY_PIN_COOLDOWN_TIMESTAMP_LIMIT", 0L) - currentSystemTime
            }
        // Clamped so an expired cooldown reads as 0 and never as a negative value.
        return if (remaining < 0L) 0L else remaining
    }
}
