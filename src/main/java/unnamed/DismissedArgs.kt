package unnamed

import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.LoginData

/** The login screen's way on once the notice is dismissed: the fit-to-play screen with its two arguments. */
class DismissedArgs(val loginData: LoginData?, val isBiometrics: Boolean) : SafeDirections {
    override val layoutId: Int = R.id.fitToPlayFragment
    override fun toBundle() = bundleOf("loginData" to loginData, "isBiometrics" to isBiometrics)
}
