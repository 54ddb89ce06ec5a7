/*
 * Navigation arguments holder that rebuilds the login data from a Bundle stored under the key
 * "loginData".
 */
package com.pelvevan.app.screens.auth.enablebiometric

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable
import androidx.navigation.NavArgs

data class EnableBiometricFragmentArgs(val loginData: LoginData?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnableBiometricFragmentArgs {
            // The class loader is set first so the bundle can unparcel the app's own LoginData
            // type.
            bundle.setClassLoader(EnableBiometricFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("loginData")) {
                // This reflective check throws UnsupportedOperationException unless LoginData is
                // Parcelable or Serializable.
                val data = if (Parcelable::class.java.isAssignableFrom(LoginData::class.java) || Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
                    bundle.get("loginData")
                } else {
                    throw UnsupportedOperationException(LoginData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value gives args with null login data, but an
                // absent key throws IllegalArgumentException below.
                return EnableBiometricFragmentArgs(data as LoginData?)
            }
            throw IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue")
        }
    }
}
