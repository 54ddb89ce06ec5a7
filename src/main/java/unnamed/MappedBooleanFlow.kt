package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow emitting, for each upstream result, whether location is enabled and permission is granted.
 */
class LocationCheckFlowImpl(val upstream: Flow<LocationCheckResult.CheckRequirements>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<LocationCheckResult.CheckRequirements> {
            override suspend fun emit(value: LocationCheckResult.CheckRequirements) {
                // Emits true only when both flags hold. Each upstream value yields one emission,
                // and repeats are not filtered.
                collector.emit(value.locationEnabled && value.permissionGranted)
            }
        })
    }
}
