/*
 * Wraps one lazily built geolocation client behind GeoComplyService. IP watching is a flow fed by
 * IpChangeListener, location requests go to GeoComplyLocationCoroutine on the IO dispatcher, and
 * the companion maps client errors to AppError.GeoComplyError. observeMyIp sets the license before
 * it starts the IP service.
 */
package unnamed

import android.content.Context
import com.geocomply.client.Error as ClientError
import com.geocomply.client.GeoComplyClient
import com.geocomply.client.GeoComplyClientException
import com.pelvevan.domain.models.AppError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class GeoComplyManager(
    val context: Context,
) : GeoComplyService {

    /**
     * Created on first access; every member that uses the client shares this one instance.
     */
    private val client: GeoComplyClient by lazy {
        runBlocking { GeoComplyClient(context) }
    }

    fun geoComplyClient(): GeoComplyClient = client

    /**
     * Items emitted by observeMyIp; IpChanged carries the address as the listener received it,
     * possibly null.
     */
    sealed class IpResult {
        data class Error(val error: AppError.GeoComplyError) : IpResult()
        data class IpChanged(val ip: String?) : IpResult()
    }

    override fun isMyIpServiceRunning(): Boolean = client.isMyIpServiceRunning

    @Suppress("TooGenericExceptionCaught")
    override fun observeMyIp(
        license: String,
        userId: String
    ): Flow<IpResult> = callbackFlow {
        // A failure while setting the license or starting the service is sent as Unknown instead
        // of closing the flow, which then stays open in awaitClose.
        try {
            client.setLicense(license)
            client.startMyIpService(IpChangeListener(this))
        } catch (e: Throwable) {
            trySend(IpResult.Error(AppError.GeoComplyError.Unknown))
        }
        // Keeps the flow alive until the collector cancels; the IP service is stopped on close.
        awaitClose { client.stopMyIpService() }
    }.flowOn(Dispatchers.Main)

    override fun ackMyIpSuccess() = client.ackMyIpSuccess()

    override suspend fun getLocation(
        license: String?,
        userId: String?,
        highAccuracy: Boolean
    ): GeoComplyLocation = withContext(Dispatchers.IO) {
        // A null license or user id becomes an empty string before the request runs.
        GeoComplyLocationCoroutine(this@GeoComplyManager, license.orEmpty(), userId.orEmpty(), highAccuracy).invoke(this)
    }

    companion object {
        @JvmStatic
        fun mapGeoComplyError(error: ClientError): AppError.GeoComplyError = when (error) {
            ClientError.LICENSE_EXPIRED,
            ClientError.CLIENT_LICENSE_UNAUTHORIZED,
            ClientError.INVALID_LICENSE_FORMAT -> AppError.GeoComplyError.InvalidLicense
            ClientError.PERMISSIONS_NOT_GRANTED -> AppError.GeoComplyError.MissingLocationPermissions
            else -> AppError.GeoComplyError.Generic(error.code, error.message)
        }

        @JvmStatic
        fun mapError(
            manager: GeoComplyManager,
            error: Throwable
        ): AppError.GeoComplyError = if (error is GeoComplyClientException) {
            mapGeoComplyError(error.code)
        } else {
            AppError.GeoComplyError.Unknown
        }
    }
}
