package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/** What a location check needs from the device: Play services, a location permission, location on. */
interface LocationRequirementsSource {
    suspend fun gatherRequirements(includeGeo: Boolean): LocationCheckResult.CheckRequirements

    /** The requirements last gathered; [recheckIfNull] gathers them when there are none yet. */
    fun requirementsFlow(recheckIfNull: Boolean): StateFlow<LocationCheckResult.CheckRequirements?>

    /** The requirements as they change; [recheckIfNull] gathers them first when none are known yet. */
    fun observeStatus(recheckIfNull: Boolean): Flow<LocationCheckResult.CheckRequirements> =
        requirementsFlow(recheckIfNull).filterNotNull()

    /** Gathers the requirements again (the player may have changed them in the settings); [observeStatus] gets them. */
    suspend fun refresh()
}
