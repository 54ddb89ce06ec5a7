package unnamed

import kotlinx.coroutines.flow.StateFlow

/** What a location check needs from the device: Play services, a location permission, location on. */
interface LocationRequirementsSource {
    suspend fun gatherRequirements(includeGeo: Boolean): LocationCheckResult.CheckRequirements

    /** The requirements last gathered; [recheckIfNull] gathers them when there are none yet. */
    fun requirementsFlow(recheckIfNull: Boolean): StateFlow<LocationCheckResult.CheckRequirements?>
}
