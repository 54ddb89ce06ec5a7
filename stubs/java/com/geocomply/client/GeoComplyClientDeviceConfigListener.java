/*
 * Stand-in for the GeoComply client SDK (not served): told when location services are off.
 */
package com.geocomply.client;

import java.util.Set;

public interface GeoComplyClientDeviceConfigListener {
    boolean onLocationServicesDisabled(Set<IGeoComplyClient.LocationServiceType> serviceTypes);
}
