/*
 * Forwards a location to the configured service's handleLocation and returns its result.
 */
package unnamed

import android.location.Location

suspend fun LocationStatusProviderImpl.sendLocation(location: Location) =
    config.service.handleLocation(location)
