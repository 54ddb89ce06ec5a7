/*
 * Carries the arguments of the navigation action from the KYC error screen to the responsible
 * gaming screen, and packs them into a Bundle whenever the navigation library reads the arguments.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

data class ActionKycErrorToResponsibleGamingDirections(
    val loginData: LoginData?,
    val isBiometrics: Boolean,
    val type: ResponsibleGamingDialogType
) : NavDirections {

    override val actionId: Int = R.id.actionKycErrorToResponsibleGamingFragment

    /**
     * Rebuilt on each read, so every access returns a new Bundle.
     */
    override val arguments: Bundle
        get() = toBundle()

    fun toBundle(): Bundle {
        val bundle = Bundle()

        // The Bundle writer is chosen from the interfaces of the declared type. If LoginData were
        // neither Parcelable nor Serializable, the key would be left out. A null loginData is
        // still written under its key.
        if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
            bundle.putParcelable("loginData", loginData)
        } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
            bundle.putSerializable("loginData", loginData as Serializable?)
        }

        bundle.putBoolean("isBiometrics", isBiometrics)

        if (Parcelable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java)) {
            bundle.putParcelable("type", type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java)) {
            bundle.putSerializable("type", type)
        }

        return bundle
    }

    override fun toString(): String =
        "ActionKycErrorFragmentToResponsibleGamingDialogFragment(loginData=$loginData, isBiometrics=$isBiometrics, type=$type)"

}
