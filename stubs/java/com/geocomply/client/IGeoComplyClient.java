/*
 * Stand-in for the GeoComply client SDK (not served): the location services it can ask for.
 */
package com.geocomply.client;

public interface IGeoComplyClient {
    enum LocationServiceType {
        GPS,
        NETWORK,
        WIFI
    }
}
