package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvevan.app.R
import com.pelvevan.app.screens.otp.OTPData

/** From the deposit to the OTP screen that confirms a payment, with the payment as "otpData". */
data class OtpScreenActionHolder(val otpData: OTPData) : NavDirections {
    override val actionId: Int get() = R.id.action_deposit_to_otp

    override val arguments: Bundle get() = Bundle().apply { putParcelable("otpData", otpData) }
}
