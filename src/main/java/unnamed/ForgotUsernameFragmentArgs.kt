/*
 * Holds the email navigation argument; fromBundle reads it from a Bundle and hands a missing key
 * to throwIllegal.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotUsernameFragmentArgs(
    val email: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotUsernameFragmentArgs? {
            if (BundleHelper.hasArgument(bundle, "email", ForgotUsernameFragmentArgs::class.java)) {
                // A key that is present may still map to null, which gives a null email.
                val email = bundle.getString("email")
                return ForgotUsernameFragmentArgs(
                    email = email
                )
            }
            throwIllegal("Required argument \"email\" is missing and does not have an android:defaultValue")
            return null
        }
    }
}
