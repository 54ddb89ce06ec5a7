/*
 * Holds the required CodeMode navigation argument and rebuilds it from a Bundle, throwing when the
 * key is absent, its value is null, or CodeMode is unsupported.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import java.io.Serializable
import androidx.navigation.NavArgs

data class RegisterAdditionalInfoFragmentArgs(
    val `mode`: CodeMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterAdditionalInfoFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel CodeMode from this
            // app's classes.
            bundle.setClassLoader(RegisterAdditionalInfoFragmentArgs::class.java.classLoader)
            val `mode`: CodeMode?
            if (bundle.containsKey("mode")) {
                // This checks the CodeMode class, not the stored value, so it either passes on
                // every call or throws on every call.
                if (Parcelable::class.java.isAssignableFrom(CodeMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(CodeMode::class.java)) {
                    `mode` = bundle.get("mode") as CodeMode?
                } else {
                    throw UnsupportedOperationException(CodeMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (`mode` == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return RegisterAdditionalInfoFragmentArgs(`mode`)
        }
    }
}
