/*
 * Forwards the client's IP callbacks into the producer scope of observeMyIp, sending each failure
 * as Error and each success as IpChanged.
 */
package unnamed

import com.geocomply.client.GeoComplyClientIpChangeListener
import com.pelvevan.domain.models.AppError
import kotlinx.coroutines.channels.ProducerScope

class IpChangeListener(
    private val scope: ProducerScope<GeoComplyManager.IpResult>
) : GeoComplyClientIpChangeListener {
    /**
     * retryAfter is not forwarded; only the code and message reach Generic.
     */
    override fun onMyIpFailure(errorCode: Int, message: String?, retryAfter: Long) {
        scope.trySend(
            GeoComplyManager.IpResult.Error(
                AppError.GeoComplyError.Generic(errorCode, message)
            )
        )
    }

    override fun onMyIpSuccess(ip: String?) {
        scope.trySend(GeoComplyManager.IpResult.IpChanged(ip))
    }
}
