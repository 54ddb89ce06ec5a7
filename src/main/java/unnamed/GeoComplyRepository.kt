package unnamed

import com.pelvevan.domain.models.AppError
import timber.log.Timber

/**
 * Runs GeoComply's check for the signed-in player under the licence stored for it, and counts the
 * failures in [statusProvider]. GeoComply decides; a licence it refuses fails the check.
 */
class GeoComplyRepository(
    private val service: GeoComplyService,
    private val licenseStorage: GeoComplyLicenseStorage,
    private val statusProvider: GeoComplyStatusProvider,
    private val sessionRepository: SessionRepository,
) {
    /** The last check's failure, null after a passed one. */
    var lastError: AppError.GeoComplyError? = null
        private set

    /** True when GeoComply located the player. */
    suspend fun getGeoComplyStatus(): Boolean = try {
        service.getLocation(licenseStorage.fetch()?.token, sessionRepository.fetchSyncTime()?.toString(), true)
        lastError = null
        statusProvider.onCheckPassed()
        true
    } catch (error: AppError.GeoComplyError) {
        Timber.d(error, "GeoComply check failed")
        lastError = error
        statusProvider.onCheckFailed()
        false
    }
}
