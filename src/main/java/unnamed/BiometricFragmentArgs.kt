/*
 * Argument object for the navigation action action_fitToPlayToEnableBiometricFragment: a() returns
 * that action id, and b() packs the optional LoginData into a Bundle under "loginData".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

data class BiometricFragmentArgs(
    val loginData: LoginData?
) : fx6 {
    override fun a(): Int = R.id.action_fitToPlayToEnableBiometricFragment
    override fun b(): Bundle? {
        val bundle = Bundle()
        // The branch is picked by LoginData's class, not by the value, so a null loginData is
        // still stored as a null entry.
        when {
            Parcelable::class.java.isAssignableFrom(LoginData::class.java) -> {
                bundle.putParcelable("loginData", loginData as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(LoginData::class.java) -> {
                bundle.putSerializable("loginData", loginData as Serializable?)
            }
            else -> {
                // If LoginData is neither Parcelable nor Serializable, the error helper is called
                // and null is returned instead of a bundle.
                ArgumentErrors.unsupported("${LoginData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                return null
            }
        }
        return bundle
    }

    override fun toString(): String = "ActionFitToPlayToEnableBiometricFragment(loginData=$loginData)"
}
