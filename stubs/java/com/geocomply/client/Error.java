/*
 * Stand-in for the GeoComply client SDK (com.geocomply.client, not served): its error kinds,
 * each with a code and a message.
 */
package com.geocomply.client;

public enum Error {
    UNEXPECTED(600, "Unexpected error"),
    LICENSE_EXPIRED(601, "The licence has expired"),
    CLIENT_LICENSE_UNAUTHORIZED(602, "The licence is not authorised for this client"),
    INVALID_LICENSE_FORMAT(603, "The licence is not in a valid format"),
    PERMISSIONS_NOT_GRANTED(604, "Location permissions are not granted");

    private final int code;
    private final String message;

    Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
