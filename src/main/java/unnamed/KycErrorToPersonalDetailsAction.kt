/*
 * Navigation directions from the KYC error screen to the personal details screen. The three
 * arguments are packed into a Bundle under fixed keys that the destination reads.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

data class KycErrorToPersonalDetailsAction(
    val showNavigation: Boolean,
    val loginData: LoginData?,
    val isBiometrics: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_kycErrorFragment_to_personalDetailsFragment

    override val arguments: Bundle
        get() {
            val args = Bundle()
            args.putBoolean("showNavigation", showNavigation)
            // The check is on the LoginData class, not on the value, so a null loginData is still
            // stored as a null Parcelable or Serializable. If LoginData is neither type, the key
            // is left out.
            if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
                args.putParcelable("loginData", loginData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
                args.putSerializable("loginData", loginData as Serializable?)
            }
            args.putBoolean("isBiometrics", isBiometrics)
            return args
        }

    override fun toString(): String {
        // Prints the action name rather than the class name.
        return "ActionKycErrorFragmentToPersonalDetailsFragment(showNavigation=$showNavigation, loginData=$loginData, isBiometrics=$isBiometrics)"
    }
}
