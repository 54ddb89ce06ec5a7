/*
 * Holds the optional email verification code a navigation destination receives, and rebuilds it
 * from an argument Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountVerificationFragmentArgs(val emailVerificationCode: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountVerificationFragmentArgs {
            // The string is read only when FragmentLogger.hasArgument reports the key; otherwise
            // the code stays null.
            return AccountVerificationFragmentArgs(if (FragmentLogger.hasArgument(bundle, "emailVerificationCode", AccountVerificationFragmentArgs::class.java)) bundle.getString("emailVerificationCode") else null)
        }
    }
}
