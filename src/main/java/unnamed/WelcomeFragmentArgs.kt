/*
 * Holds the welcome screen's navigation argument and reads it from a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class WelcomeFragmentArgs(val isNew: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            // The is_new key has no default value, so a bundle without it fails here rather than
            // quietly reading false.
            if (!FragmentLogger.hasArgument(bundle, "is_new", WelcomeFragmentArgs::class.java)) {
                StringUtils.throwIllegal("Required argument \"is_new\" is missing and does not have an android:defaultValue")
            }
            val isNew = bundle.getBoolean("is_new")
            return WelcomeFragmentArgs(isNew)
        }
    }
}
