/*
 * Sets up the GeoComply client with the licence, the user id and the custom fields. It registers
 * both listeners on one continuation and then posts the request to the main thread. The first
 * callback or error that reaches the continuation while it is still active sets the outcome.
 */
package unnamed

import android.os.Handler
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Configures the GeoComply client and suspends until a single geolocation request has an outcome.
 */
public class GeoComplyLocationCoroutine(
    public val manager: GeoComplyManager,
    public val license: String,
    public val userId: String,
    public val geoIpDetect: Boolean,
) : suspend (CoroutineScope) -> GeoComplyLocation {

    /**
     * Listeners are set before the request is posted, so any outcome of the request finds the
     * continuation waiting.
     */
    override suspend fun invoke(scope: CoroutineScope): GeoComplyLocation =
        suspendCancellableCoroutine { continuation ->
            val outcome = runCatching {
                manager.geoComplyClient().setLicense(license)
                manager.geoComplyClient().setUserId(userId)
                // When geoIpDetect is off, every custom field is cleared, not only geo_ip_detect.
                if (geoIpDetect) {
                    manager.geoComplyClient().customFields.put("geo_ip_detect", "gc_ip_change_detect")
                } else {
                    manager.geoComplyClient().customFields.clear()
                }
                manager.geoComplyClient().setEventListener(GeoLocationCallback(continuation, manager))
                manager.geoComplyClient().setDeviceConfigEventListener(DeviceConfigCallback(continuation))
                // post returns at once, so exceptions from requestGeolocation are not caught here;
                // RequestGeolocationTask handles them itself.
                Handler(manager.context.mainLooper).post(RequestGeolocationTask(scope, manager, continuation))
            }
            val error = outcome.exceptionOrNull()
            // Setup errors are logged, mapped through GeoComplyManager.mapError, and resumed only
            // when no callback has resumed first.
            if (error != null) {
                Timber.e(error)
                if (continuation.isActive) {
                    continuation.resumeWithException(GeoComplyManager.mapError(manager, error))
                }
            }
        }
}
