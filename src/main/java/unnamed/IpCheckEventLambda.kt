/*
 * Reacts to IP check results from the GeoComply manager. An IP change resets the owner's IP
 * checker, clears its location cache, sets its state to Initial and starts a new check. An error
 * is only logged.
 */
package unnamed

import timber.log.Timber

class IpCheckEventLambda(
    val owner: GeoComplyLocationManagerImpl
) : suspend (GeoComplyManager.IpResult) -> Unit {

    override suspend fun invoke(eventValue: GeoComplyManager.IpResult) {
        when (eventValue) {
            is GeoComplyManager.IpResult.IpChangedResult -> {
                Timber.d("[GeoComplyLocationManagerImpl] IpCheck - ip change event $eventValue")
                // The reset and the clear happen before startCheck, so the new check begins from
                // Initial with no stale location.
                owner.ipChecker.reset()
                owner.locationCache.clear()
                owner.state = GeoComplyLocationManagerImpl.LocationState.Initial
                owner.startCheck()
            }
            is GeoComplyManager.IpResult.ErrorResult -> {
                Timber.d("[GeoComplyLocationManagerImpl] IpCheck - error $eventValue")
            }
        }
    }
}
