/*
 * Fails the pending geolocation request with LocationServicesDisabled when GeoComply reports that
 * location services are off. The isActive check leaves a request alone once another callback has
 * already resumed it. The listener returns true every time.
 */
package unnamed

import com.geocomply.client.GeoComplyClientDeviceConfigListener
import com.geocomply.client.IGeoComplyClient
import com.pelvevan.domain.models.AppError
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

public class DeviceConfigCallback(
    public val continuation: CancellableContinuation<GeoComplyLocation>,
) : GeoComplyClientDeviceConfigListener {

    override fun onLocationServicesDisabled(serviceTypes: Set<IGeoComplyClient.LocationServiceType>?): Boolean {
        val continuation = this.continuation
        if (continuation.isActive) {
            continuation.resumeWithException(AppError.GeoComplyError.LocationServicesDisabled)
        }
        return true
    }
}
