/*
 * Navigation action to the responsible gaming dialog. It carries login data, a biometrics flag and
 * a dialog type, and on each read of arguments it builds a new Bundle under fixed keys.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

data class ToResponsibleGaming(
    val loginData: LoginData?,
    val isBiometrics: Boolean,
    val type: ResponsibleGamingDialogType
) : NavDirections {
    override val actionId: Int = R.id.to_responsibleGamingDialog

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Parcelable and Serializable checks test LoginData's class rather than the value,
            // so a null loginData is still stored under "loginData" as null.
            if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putParcelable("loginData", this.loginData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putSerializable("loginData", this.loginData as Serializable?)
            } else {
                // does not return
                ErrorReporter.report(LoginData::class.java.name
                    + " must implement Parcelable or Serializable or must"
                    + " be an Enum.");
            }
            result.putBoolean("isBiometrics", this.isBiometrics)
            // If ResponsibleGamingDialogType is neither Parcelable nor Serializable, no "type" key
            // is written and nothing is reported, unlike the loginData branch.
            if (Parcelable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            }
            return result
        }
}
