package unnamed

import kotlinx.coroutines.flow.Flow

/** GeoComply's geolocation compliance check, under the licence the operator holds. */
interface GeoComplyService {
    fun isMyIpServiceRunning(): Boolean

    /** IP changes (which call for a new check) and the service's failures. */
    fun observeMyIp(license: String, userId: String): Flow<GeoComplyManager.IpResult>

    fun ackMyIpSuccess()

    /** The geolocation GeoComply signed for the player; fails with an [com.pelvevan.domain.models.AppError.GeoComplyError]. */
    suspend fun getLocation(license: String?, userId: String?, highAccuracy: Boolean): GeoComplyLocation
}
