/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): the app
 * installs its provider factory here at start. The stand-in keeps the factory it was given;
 * no token is ever minted, since no attestation service can be reached.
 */
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private AppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
