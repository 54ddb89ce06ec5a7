package unnamed

import android.content.SharedPreferences

/**
 * Stores the location permission status as an int; -2 is both the reset value and the result when
 * nothing is stored.
 */
class LocationPermissionStore (
    val preferences: SharedPreferences,
) : StoredValue() {

    override fun resetStatus() {
        preferences.edit()
            .putInt("KEY_LOCATION_PERMISSION_STATUS", -2)
            .apply()
    }

    override fun getStatus(): Any {
        val i = preferences.getInt("KEY_LOCATION_PERMISSION_STATUS", -2)
        return Integer(i,)
    }

    override fun setStatus(o: Any) {
        // A non-Number throws ClassCastException; fractional values are truncated.
        val intValue = (o as Number).toInt()
        preferences.edit().putInt("KEY_LOCATION_PERMISSION_STATUS", intValue).apply()
    }
}
