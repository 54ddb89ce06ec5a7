package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode

/** From fit to play to the biometric login offer, with the signed-in player's login data. */
class FitToPlayToFingerprintAction(private val loginData: LoginData?) : SafeDirections {
    override val layoutId: Int get() = R.id.action_fitToPlayToEnableBiometricFragment
    override fun toBundle(): Bundle = bundleOf("loginData" to loginData)
}

/** From fit to play to the terms, in [mode], with a back button. */
class FitToPlayToTermsAction(private val mode: TermsMode) : SafeDirections {
    override val layoutId: Int get() = R.id.action_fitToPlay_to_terms
    override fun toBundle(): Bundle = bundleOf("mode" to mode, "showBack" to true)
}
