/*
 * Persists one integer status in SharedPreferences under a single key, with -2 serving both as the
 * default when nothing is stored and as the value clear writes.
 */
package unnamed

import android.content.SharedPreferences

class LocationPermissionStore (
    val preferences: SharedPreferences,
) : IntegerStore() {

    override fun clear() {
        preferences.edit()
            .putInt("KEY_LOCATION_PERMISSION_STATUS", -2)
            .apply()
    }

    override fun fetch(): Int {
        return preferences.getInt("KEY_LOCATION_PERMISSION_STATUS", -2)
    }

    override fun update(newValue: Int?) {
        // A null value goes through clear, which writes -2 instead of removing the key; both paths
        // save with apply.
        val status = newValue ?: return clear()
        preferences.edit().putInt("KEY_LOCATION_PERMISSION_STATUS", status).apply()
    }
}
