package unnamed

import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.domain.models.auth.LoginData

/** Closing the KYC error screen: on to the responsible-gaming notice of the login it was opened in. */
class KycErrorCloseDirections(
    val loginData: LoginData?,
    val isBiometrics: Boolean,
    val type: ResponsibleGamingDialogType,
) : SafeDirections {
    override val layoutId: Int = R.id.to_responsibleGamingDialog

    override fun toBundle() = bundleOf("loginData" to loginData, "isBiometrics" to isBiometrics, "type" to type)
}
