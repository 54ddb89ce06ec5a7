/*
 * Asks the GeoComply client for a geolocation. If that call throws, it fails the pending
 * continuation with the mapped error, unless the continuation has already been resumed; a
 * successful request reports back through the listeners instead.
 */
package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

public class RequestGeolocationTask(
    public val scope: CoroutineScope,
    public val manager: GeoComplyManager,
    public val continuation: CancellableContinuation<GeoComplyLocation>,
) : Runnable {

    override fun run() {
        val manager = this.manager
        val error = runCatching {
            manager.geoComplyClient().requestGeolocation()
        }.exceptionOrNull()
        if (error != null) {
            val continuation = this.continuation
            if (continuation.isActive) {
                continuation.resumeWithException(GeoComplyManager.mapError(manager, error))
            }
        }
    }
}
