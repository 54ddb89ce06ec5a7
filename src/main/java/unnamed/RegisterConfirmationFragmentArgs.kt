/*
 * Builds the register confirmation screen's navigation arguments from a Bundle whose "mode" entry
 * must hold a non-null CodeMode.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import java.io.Serializable
import androidx.navigation.NavArgs

data class RegisterConfirmationFragmentArgs(
    val mode: CodeMode,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterConfirmationFragmentArgs? {

            // A bundle without "mode" goes to the else branch, because the argument has no default
            // value.
            return if (FragmentLogger.containsArgument(
                    bundle,
                    "mode",
                    RegisterConfirmationFragmentArgs::class.java
                )
            ) {
                // A Bundle can hold the value only if CodeMode is Parcelable or Serializable;
                // otherwise an unsupported-type error is reported and null is returned.
                if (!Parcelable::class.java.isAssignableFrom(CodeMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CodeMode::class.java)
                ) {
                    ErrorReporter.reportUnsupported(
                        CodeMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
                // A key that is present but holds null is rejected, because mode is non-null in
                // the arguments class.
                val mode = bundle["mode"] as CodeMode?
                if (mode != null) {
                    RegisterConfirmationFragmentArgs(mode)
                } else {
                    StringUtils.throwIllegal("Argument \"mode\" is marked as non-null but was passed a null value.")
                    null
                }
            } else {
                StringUtils.throwIllegal("Required argument \"mode\" is missing and does not have an android:defaultValue")
                return null
            }
        }
    }
}
