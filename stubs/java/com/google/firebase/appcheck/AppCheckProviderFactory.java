/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): the type
 * of a provider factory that FirebaseAppCheck installs. Attestation can't be had here.
 */
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
