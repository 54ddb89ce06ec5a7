/*
 * Describes the navigation action to the responsible gaming dialog, carrying optional login data,
 * a biometrics flag and a dialog type. The arguments getter builds a fresh Bundle on each read. It
 * stores every value under a fixed key and chooses Parcelable or Serializable storage by checking
 * the declared class at run time.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

data class ActionLoginFragmentToResponsibleGamingDialogFragment(
    val loginData: LoginData?,
    val isBiometrics: Boolean,
    val type: ResponsibleGamingDialogType
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_loginFragment_to_responsibleGamingDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null loginData is still written under its key; if LoginData were neither
            // Parcelable nor Serializable, the key would be left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putParcelable("loginData", loginData)
            } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putSerializable("loginData", loginData as Serializable?)
            }
            result.putBoolean("isBiometrics", isBiometrics)
            if (Parcelable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java)) {
                result.putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java)) {
                result.putSerializable("type", type as Serializable)
            }
            return result
        }
}
