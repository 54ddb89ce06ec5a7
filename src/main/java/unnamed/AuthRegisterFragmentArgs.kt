/*
 * Navigation arguments for the registration screen, read from a Bundle, with a default for each
 * key the Bundle lacks.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthRegisterFragmentArgs(
    val defaultRegistration: Boolean = true,
    val emailEmpty: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthRegisterFragmentArgs {
            // Whether defaultRegistration is present is decided by FragmentLogger.hasArgument.
            // When it is absent, the value falls back to true.
            val defaultRegistration: Boolean =
                if (FragmentLogger.hasArgument(bundle, "defaultRegistration", AuthRegisterFragmentArgs::class.java))
                    bundle.getBoolean("defaultRegistration") else true

            // A missing emailEmpty key gives false.
            val emailEmpty: Boolean =
                if (bundle.containsKey("emailEmpty")) bundle.getBoolean("emailEmpty") else false

            return AuthRegisterFragmentArgs(defaultRegistration = defaultRegistration, emailEmpty = emailEmpty)
        }

    }

}
