/*
 * Turns GeoComply's event callbacks into the result of the waiting continuation. A geolocation
 * string completes it, while a null string or a reported failure fails it with a GeoComply error.
 */
package unnamed

import com.geocomply.client.GeoComplyClientListener
import com.pelvevan.domain.models.AppError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

public class GeoLocationCallback(
    public val continuation: CancellableContinuation<GeoComplyLocation>,
    manager: GeoComplyManager,
) : GeoComplyClientListener {

    override fun onGeolocationAvailable(geolocation: String?) {
        val continuation = this.continuation
        // A null geolocation counts as a failure and becomes AppError.GeoComplyError.Unknown.
        if (geolocation != null) {
            if (continuation.isActive) {
                continuation.resume(GeoComplyLocation(geolocation))
            }
            return
        }
        if (continuation.isActive) {
            continuation.resumeWithException(AppError.GeoComplyError.Unknown)
        }
    }

    override fun onGeolocationFailed(error: com.geocomply.client.Error?, message: String?) {
        val continuation = this.continuation
        if (continuation.isActive) {
            // A null error is mapped as Error.UNEXPECTED.
            val geoComplyError = GeoComplyManager.mapGeoComplyError(error ?: com.geocomply.client.Error.UNEXPECTED)
            continuation.resumeWithException(geoComplyError)
        }
    }
}
