package unnamed

import kotlinx.coroutines.flow.Flow

/** The device's location check: whether the player is where the brand may offer its games. */
interface LocationStatusSource {
    fun observeStatus(): Flow<LocationCheckResult>

    /** Starts a check; its result arrives through [observeStatus]. */
    fun startLocationCheck()

    suspend fun checkLocationStatus(): LocationCheckResult
}
