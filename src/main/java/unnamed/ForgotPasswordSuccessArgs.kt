/*
 * Typed navigation arguments holding an email and a ChangePasswordFlow. fromBundle rebuilds them
 * from a Bundle. It requires both "email" and "flow" to be present and non-null, and otherwise
 * throws IllegalArgumentException with the key's name.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.ChangePasswordFlow
import java.io.Serializable
import androidx.navigation.NavArgs

data class ForgotPasswordSuccessArgs(
    val email: String,
    val flow: ChangePasswordFlow
) : NavArgs {

    override fun toString(): String = "ForgotPasswordSuccessFragmentArgs(email=$email, flow=$flow)"

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordSuccessArgs {
            // The class loader is set first so that a Parcelable or Serializable flow value can be
            // unmarshalled with this class's loader.
            bundle.classLoader = ForgotPasswordSuccessArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                // containsKey plus the null check tells a missing key apart from one stored as
                // null; both cases throw, with different messages.
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __flow : ChangePasswordFlow?
            if (bundle.containsKey("flow")) {
                // The type test runs on ChangePasswordFlow itself, not on the stored value, so a
                // wrong-typed value under "flow" fails at the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ChangePasswordFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangePasswordFlow::class.java)) {
                    __flow = bundle.get("flow") as ChangePasswordFlow?
                } else {
                    throw UnsupportedOperationException(ChangePasswordFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            return ForgotPasswordSuccessArgs(__email, __flow)
        }
    }
}
