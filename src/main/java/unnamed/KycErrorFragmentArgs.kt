/*
 * Rebuilds KycErrorFragmentArgs from a navigation Bundle through one static call. Each key is
 * checked before it is read. A missing required key or an unsupported argument class goes to
 * ErrorReporter, and only "type" has a fallback value.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Arguments required for KycErrorFragment navigation.
 * 
 * @param isMajorError Whether this is a major error
 * @param loginData The login data, if any
 * @param isBiometrics Whether biometrics authentication is being used
 * @param type Type of responsible gaming dialog
 */
data class KycErrorFragmentArgs(
    val isMajorError: Boolean,
    val loginData: LoginData?,
    val isBiometrics: Boolean,
    val type: ResponsibleGamingDialogType
) : NavArgs {
    
    companion object {
        /**
         * Create arguments from a bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycErrorFragmentArgs {
            // This key's presence is checked through BundleHelper with the args class, while the
            // other keys use containsKey.
            if (!BundleHelper.hasArgument(bundle, "isMajorError", KycErrorFragmentArgs::class.java)) {
                ErrorReporter.report("Required argument \"isMajorError\" is missing and does not have an android:defaultValue")
            }
            
            // This read still runs if the check above failed; getBoolean yields false for an
            // absent key.
            val isMajorError = bundle.getBoolean("isMajorError")
            
            if (!bundle.containsKey("loginData")) {
                ErrorReporter.report("Required argument \"loginData\" is missing and does not have an android:defaultValue")
            }
            
            // This tests the declared LoginData class, not the stored value, so the result is the
            // same for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(LoginData::class.java) &&
                !Serializable::class.java.isAssignableFrom(LoginData::class.java)
            ) {
                ErrorReporter.report(LoginData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            
            // Bundle.get returns null for an absent key, and the nullable cast accepts it, so
            // loginData may be null.
            val loginData = bundle.get("loginData") as LoginData?
            
            if (!bundle.containsKey("isBiometrics")) {
                ErrorReporter.report("Required argument \"isBiometrics\" is missing and does not have an android:defaultValue")
            }
            
            val isBiometrics = bundle.getBoolean("isBiometrics")
            
            val type = if (bundle.containsKey("type")) {
                if (!Parcelable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java)
                ) {
                    ErrorReporter.report(ResponsibleGamingDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A "type" key that is present but holds null is reported rather than falling back
                // to DEFAULT.
                bundle.get("type") as ResponsibleGamingDialogType?
                    ?: ErrorReporter.report("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                // Only "type" is optional: without the key it takes DEFAULT instead of being
                // reported.
                ResponsibleGamingDialogType.DEFAULT
            }
            
            return KycErrorFragmentArgs(
                isMajorError = isMajorError,
                loginData = loginData,
                isBiometrics = isBiometrics,
                type = type
            )
        }
    }
}
