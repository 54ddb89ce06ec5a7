package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import androidx.navigation.NavDirections
import com.pelvevan.domain.models.auth.LoginData

/** To the sign-in sheet's login page, with the login data to fill in (none) and whether it is the biometric one. */
data class LoginSheetDirections(val loginData: LoginData?, val isBiometrics: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.to_login

    override val arguments: Bundle get() = bundleOf("loginData" to loginData, "isBiometrics" to isBiometrics)
}
