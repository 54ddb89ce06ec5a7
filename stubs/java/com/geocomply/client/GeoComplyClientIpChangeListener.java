/*
 * Stand-in for the GeoComply client SDK (not served): the IP change service's outcome.
 */
package com.geocomply.client;

public interface GeoComplyClientIpChangeListener {
    void onMyIpFailure(int errorCode, String message, long retryAfter);

    void onMyIpSuccess(String ip);
}
