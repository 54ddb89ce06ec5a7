/*
 * Holds the navigation arguments for the fit-to-play screen and rebuilds them from a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

data class FitToPlayArgs(
    val loginData: LoginData?,
    val isBiometrics: Boolean
) : NavArgs {

    override fun toString(): String {
        return "FitToPlayFragmentArgs(loginData=$loginData, isBiometrics=$isBiometrics)"
    }

    companion object {
        /**
         * Both keys must be present; for a missing key the illegal-argument helper is called, and
         * null follows only if that call returns. The Parcelable/Serializable test checks the
         * LoginData class itself, so it gives the same answer on every call; if it fails, the
         * error is reported and null is returned.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FitToPlayArgs? {
            return if (bundle.containsKey("loginData")) {
                val isParcelable = Parcelable::class.java.isAssignableFrom(LoginData::class.java)
                val isSerializable =
                    Serializable::class.java.isAssignableFrom(LoginData::class.java)

                if (!isParcelable && !isSerializable) {
                    ErrorReporter.report("${LoginData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }

                // A key that is present with a null value gives null loginData, not an error.
                val loginData = bundle.get("loginData") as LoginData?
                if (bundle.containsKey("isBiometrics")) {
                    FitToPlayArgs(loginData, bundle.getBoolean("isBiometrics"))
                } else {
                    StringUtils.throwIllegal("Required argument \"isBiometrics\" is missing and does not have an android:defaultValue")
                    null
                }
            } else {
                StringUtils.throwIllegal("Required argument \"loginData\" is missing and does not have an android:defaultValue")
                null
            }
        }

    }
}
