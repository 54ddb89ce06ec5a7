/*
 * Stand-in for Firebase App Check (not served): the token exchange's answer, as the copied
 * continuations pass it on. It only carries the token text.
 */
package com.google.firebase.appcheck.internal;

public class AppCheckTokenResponse {
    private final String token;

    public AppCheckTokenResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
