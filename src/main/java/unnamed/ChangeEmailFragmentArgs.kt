/*
 * Holds the change-email screen's navigation arguments and rebuilds them from a Bundle, with an
 * empty email and a zero validTo when a key is absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeEmailFragmentArgs(
    val email: String = "",
    val validTo: Long = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeEmailFragmentArgs {
            return ChangeEmailFragmentArgs(
                if (BundleHelper.hasArgument(bundle, "email", ChangeEmailFragmentArgs::class.java)) {
                    // An email key that is present but null throws instead of falling back to the
                    // default.
                    bundle.getString("email") ?: throw java.lang.IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("validTo")) {
                    bundle.getLong("validTo")
                } else {
                    0
                }
            )
        }
    }
}
