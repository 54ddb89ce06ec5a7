/*
 * Wraps the one required OTPData navigation argument and rebuilds it from a Bundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.otp.OTPData
import java.io.Serializable
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OTPFragmentArgs(
    val otpData: OTPData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPFragmentArgs {
            // A missing key fails first, before any type check is made.
            if (!bundle.containsArgument("otpData", OTPFragmentArgs::class.java)) {
                throwIllegal("Required argument \"otpData\" is missing and does not have an android:defaultValue")
            }
            // OTPData must be Parcelable or Serializable to be read from a Bundle; any other type
            // is refused.
            if (!Parcelable::class.java.isAssignableFrom(OTPData::class.java) &&
                !Serializable::class.java.isAssignableFrom(OTPData::class.java)) {
                throwUnsupported("${OTPData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected, because otpData is non-null.
            return OTPFragmentArgs((bundle.get("otpData") as OTPData?)
                ?: throwIllegal("Argument \"otpData\" is marked as non-null but was passed a null value."))
        }
    }
}
