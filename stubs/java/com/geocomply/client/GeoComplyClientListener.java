/*
 * Stand-in for the GeoComply client SDK (not served): the outcome of a geolocation request.
 */
package com.geocomply.client;

public interface GeoComplyClientListener {
    void onGeolocationAvailable(String geolocation);

    void onGeolocationFailed(Error error, String message);
}
