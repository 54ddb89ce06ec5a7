/*
 * Navigation directions from the personal details screen to the responsible gaming dialog, packing
 * the login data and a biometrics flag into a Bundle under the keys the destination reads.
 */
package unnamed

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

data class PersonalDetailsToResponsibleGamingArgs(
    val loginData: LoginData?,
    val isBiometrics: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_personalDetailsFragment_to_responsibleGamingDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // LoginData is stored as Parcelable if it implements that, otherwise as Serializable.
            // If it implements neither, the key is left out and only isBiometrics is written. A
            // null loginData is still put under the key.
            if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putParcelable("loginData", this.loginData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putSerializable("loginData", this.loginData as Serializable?)
            }
            result.putBoolean("isBiometrics", this.isBiometrics)
            return result
        }

    override fun toString(): String {
        // Uses the navigation action's name, not the class name.
        return "ActionPersonalDetailsFragmentToResponsibleGamingDialogFragment(loginData=$loginData, isBiometrics=$isBiometrics)"
    }
}
