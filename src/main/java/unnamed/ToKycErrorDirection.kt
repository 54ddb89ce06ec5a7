package unnamed

import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.LoginData

/** From the terms screen to the KYC error screen of the login it was opened in. */
class ToKycErrorDirection(val isMajorError: Boolean, val loginData: LoginData?, val isBiometrics: Boolean) : SafeDirections {
    override val layoutId: Int = R.id.toKycError

    override fun toBundle() = bundleOf("isMajorError" to isMajorError, "loginData" to loginData, "isBiometrics" to isBiometrics)
}
