package unnamed

import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.LoginData

/** From the KYC error screen to the personal details to correct them, with the login it was opened in. */
class UpdateKycDetailsDirections(
    val showNavigation: Boolean,
    val loginData: LoginData?,
    val isBiometrics: Boolean,
) : SafeDirections {
    override val layoutId: Int = R.id.action_kycErrorFragment_to_personalDetailsFragment

    override fun toBundle() = bundleOf("showNavigation" to showNavigation, "loginData" to loginData, "isBiometrics" to isBiometrics)
}
