package unnamed

import android.content.Context

class LocationPermissionChecker2(
    private val context: Context,
    private val resultHolder: PermissionStateStore
) {
    suspend fun checkLocationPermission(): Boolean {
        val cached = resultHolder.getLastResult()
        val fresh = PermissionUtils.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        resultHolder.saveResult(fresh)
        // True only on the call where a cached 0 (granted) is followed by a fresh -1 (denied); the
        // fresh result is always saved first.
        return cached == 0 && fresh == -1
    }
}
