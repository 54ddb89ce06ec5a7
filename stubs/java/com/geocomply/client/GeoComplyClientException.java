/*
 * Stand-in for the GeoComply client SDK (not served): a failure carrying its Error.
 */
package com.geocomply.client;

public class GeoComplyClientException extends Exception {
    private final Error code;

    public GeoComplyClientException(Error code) {
        super(code.getMessage());
        this.code = code;
    }

    public Error getCode() {
        return code;
    }
}
