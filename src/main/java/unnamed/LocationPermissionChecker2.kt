/*
 * Detects a revoked fine-location permission by comparing the stored result with a fresh check,
 * then storing the fresh result.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class LocationPermissionChecker2(
    private val context: Context,
    private val resultHolder: IntegerStore
) {
    suspend fun checkLocationPermission(): Boolean {
        val cached = resultHolder.fetch()
        val fresh = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        resultHolder.update(fresh)
        // Returns true only when the result changed from granted (0) to denied (-1). Any other
        // pair gives false, including a change from denied to granted.
        return cached == PackageManager.PERMISSION_GRANTED && fresh == PackageManager.PERMISSION_DENIED
    }
}
