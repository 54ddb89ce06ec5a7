/*
 * Stand-in for the GeoComply client SDK (com.geocomply.client, not served). Geolocation compliance
 * runs under a licence, and a licence check stays in force: this stand-in refuses every licence.
 * A geolocation request answers onGeolocationFailed(CLIENT_LICENSE_UNAUTHORIZED) and the IP change
 * service answers onMyIpFailure with the same code, so the app always sees a licence failure.
 */
package com.geocomply.client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GeoComplyClient implements IGeoComplyClient {
    private final Map<String, String> customFields = new HashMap<>();
    private GeoComplyClientListener eventListener;
    private String license;

    public GeoComplyClient(Context context) {
    }

    public boolean isMyIpServiceRunning() {
        return false;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setUserId(String userId) {
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public void setEventListener(GeoComplyClientListener listener) {
        this.eventListener = listener;
    }

    public void setDeviceConfigEventListener(GeoComplyClientDeviceConfigListener listener) {
    }

    public void requestGeolocation() throws GeoComplyClientException {
        if (license == null || license.isEmpty()) throw new GeoComplyClientException(Error.INVALID_LICENSE_FORMAT);
        if (eventListener != null) {
            eventListener.onGeolocationFailed(Error.CLIENT_LICENSE_UNAUTHORIZED, Error.CLIENT_LICENSE_UNAUTHORIZED.getMessage());
        }
    }

    public void startMyIpService(GeoComplyClientIpChangeListener listener) {
        listener.onMyIpFailure(Error.CLIENT_LICENSE_UNAUTHORIZED.getCode(), Error.CLIENT_LICENSE_UNAUTHORIZED.getMessage(), 0L);
    }

    public void stopMyIpService() {
    }

    public void ackMyIpSuccess() {
    }
}
