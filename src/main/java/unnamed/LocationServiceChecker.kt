/*
 * Reports whether device location is on, asking the system LocationManager again each time
 * isEnabled is read.
 */
package unnamed

import android.content.Context
import android.location.LocationManager

internal class LocationServiceChecker(
    private val context: Context
) : Toggleable {

    override val isEnabled: Boolean
        get() {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isLocationEnabled
        }
}
